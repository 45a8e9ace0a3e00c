package app.model;

/**
 * Each constant's annotation string equals the constant name, unlike SharingMode.guest.
 */
public enum SubscriptionStatus {

    @b9.b_2("active")
    active,

    @b9.b_2("frozen")
    frozen,

    @b9.b_2("paused")
    paused,

    @b9.b_2("inactive")
    inactive,

    @b9.b_2("locked")
    locked,

    @b9.b_2("pending")
    pending,

    @b9.b_2("expired")
    expired;
}
