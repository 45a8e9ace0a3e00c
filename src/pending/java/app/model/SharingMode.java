package app.model;

public enum SharingMode {

    @b9.b_2("self")
    self,

    @b9.b_2("other")
    other,

    /**
     * The constant guest carries the string self&other, not its own name.
     */
    @b9.b_2("self&other")
    guest;
}
