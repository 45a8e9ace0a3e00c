// Written from its callers (app/dispatch/MultiCallback.java): the membership an about screen was opened for.
package model;

/** Identifies the membership shown by the about screen when it was opened by its uid. */
public final class MembershipInfo {
    private final String id;

    public MembershipInfo(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }
}
