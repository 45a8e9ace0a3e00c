package app.model;

/**
 * One row of a picker list: the uid and name of the picked object, whether the user has access
 * to it and what kind of data it is. flags is the option word the caller passes along.
 */
public final class ListItem {
    private final String uid;
    private final String name;
    private final Boolean hasAccess;
    private final DataType type;
    private final int flags;

    public ListItem(String uid, String name, Boolean hasAccess, DataType type, int flags) {
        this.uid = uid;
        this.name = name;
        this.hasAccess = hasAccess;
        this.type = type;
        this.flags = flags;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getName() {
        return this.name;
    }

    public final Boolean getHasAccess() {
        return this.hasAccess;
    }

    public final DataType getType() {
        return this.type;
    }

    public final int getFlags() {
        return this.flags;
    }
}
