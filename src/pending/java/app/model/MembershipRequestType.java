package app.model;

/**
 * Single constant; a MembershipRequest may also carry null here instead.
 */
public enum MembershipRequestType {
    @b9.b_2("firstActual")
    firstActual
}
