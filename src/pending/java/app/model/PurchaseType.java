package app.model;

/**
 * membershipAndFreezing is a constant of its own, distinct from membership and freezing.
 */
public enum PurchaseType {
    @b9.b_2("service")
    service,
    @b9.b_2("discount")
    discount,
    @b9.b_2("bonus")
    bonus,
    @b9.b_2("freezing")
    freezing,
    @b9.b_2("membership")
    membership,
    @b9.b_2("membershipAndFreezing")
    membershipAndFreezing,
    @b9.b_2("access")
    access
}
