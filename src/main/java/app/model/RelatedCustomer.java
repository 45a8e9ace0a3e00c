/*
 * An immutable customer link with a uid, name, relation type and user code. Gson can fill all four
 * fields while parsing, but an instance built with the constructor never carries a relation type.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import app.models.time.FormatHelper;

public final class RelatedCustomer {

    @SerializedName("uid")
    private final String uid;

    @SerializedName("name")
    private final String name;

    @SerializedName("relateType")
    private final String relateType;

    @SerializedName("userCode")
    private final String userCode;

    public RelatedCustomer(String uid, String name, String userCode) {
        this.uid = uid;
        this.name = name;
        // relateType is not a constructor argument, so an instance built in code differs from a
        // parsed one whenever the JSON had a relateType.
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
        // Each field is compared with Intrinsics.areEqual, so nulls on both sides count as equal.
        if (!Intrinsics.areEqual(this.uid, that.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relateType, that.relateType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userCode, that.userCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order equals checks them, with null counted
        // as 0. Example: with only userCode "x" (hash 120) set, every earlier step stays 0 and the
        // result is 120.
        int hash = (this.uid == null ? 0 : this.uid.hashCode()) * 31;
        hash = (hash + (this.name == null ? 0 : this.name.hashCode())) * 31;
        hash = (hash + (this.relateType == null ? 0 : this.relateType.hashCode())) * 31;
        String code = this.userCode;
        return hash + (code != null ? code.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return FormatHelper.close(new StringBuilder("RelatedCustomer(uid=").append(this.uid).append(", name=")
                .append(this.name).append(", relateType=").append(this.relateType).append(", userCode="),
                this.userCode, ')');
    }
}
