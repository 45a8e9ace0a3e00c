/*
 * Request body carrying only a uid for a freeze price list query, with equality, hash and text
 * form all derived from that uid.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipFreezePriceListRequestObject {

    @SerializedName(value = "uid")
    private final String uid;

    public MembershipFreezePriceListRequestObject(String uid) {
        this.uid = uid;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof MembershipFreezePriceListRequestObject)) return false;
        MembershipFreezePriceListRequestObject that = (MembershipFreezePriceListRequestObject) object;
        if (!Intrinsics.areEqual(this.uid, that.uid)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // uid must be non-null, because its hashCode is called without a null check.
        return this.uid.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MembershipFreezePriceListRequestObject(uid=");
        return FormatHelper.close(sb, this.uid, ')');
    }
}
