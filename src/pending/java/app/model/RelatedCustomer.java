package app.model;

public final class RelatedCustomer {

    @b9.b_2("uid")
    private final String uid;

    @b9.b_2("name")
    private final String name;

    @b9.b_2("relateType")
    private final String relateType;

    @b9.b_2("userCode")
    private final String userCode;

    /**
     * relateType is not a parameter and is set to null. Objects built here always return null from
     * getRelateType, and in equality and hash they differ only by uid, name and userCode.
     */
    public RelatedCustomer(String uid, String name, String userCode) {
        this.uid = uid;
        this.name = name;
        this.relateType = null;
        this.userCode = userCode;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRelateType() {
        return this.relateType;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getUserCode() {
        return this.userCode;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RelatedCustomer)) {
            return false;
        }
        RelatedCustomer that = (RelatedCustomer) object;
        if (!mf.i_2.b(this.uid, that.uid)) {
            return false;
        }
        if (!mf.i_2.b(this.name, that.name)) {
            return false;
        }
        if (!mf.i_2.b(this.relateType, that.relateType)) {
            return false;
        }
        if (!mf.i_2.b(this.userCode, that.userCode)) {
            return false;
        }
        return true;
    }

    /**
     * A 31-multiplier chain with null fields adding 0. Because this constructor leaves relateType
     * null, that step always adds 0 here.
     */
    @Override
    public final int hashCode() {
        int hash = (this.uid == null ? 0 : this.uid.hashCode()) * 31;
        hash = (hash + (this.name == null ? 0 : this.name.hashCode())) * 31;
        hash = (hash + (this.relateType == null ? 0 : this.relateType.hashCode())) * 31;
        String code = this.userCode;
        return hash + (code != null ? code.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return androidx.fragment.app.n.h(new StringBuilder("RelatedCustomer(uid=").append(this.uid).append(", name=")
                .append(this.name).append(", relateType=").append(this.relateType).append(", userCode="),
                this.userCode, ')');
    }
}
