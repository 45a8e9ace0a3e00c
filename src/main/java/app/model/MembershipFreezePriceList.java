/*
 * A price entry for a freeze option, filled by Gson, with a uid, a name, and amountDiscount and
 * amount as primitive floats. Getters cover every field except amount, which still counts in
 * equals, hashCode and toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipFreezePriceList {
    @SerializedName(
            value = "uid"
    )
    private String uid;
    @SerializedName(
            value = "name"
    )
    private String name;
    @SerializedName(
            value = "amountDiscount"
    )
    private float amountDiscount;
    @SerializedName(
            value = "amount"
    )
    private float amount;

    public final float getAmountDiscount() {
        return this.amountDiscount;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUid() {
        return this.uid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof MembershipFreezePriceList) {
                MembershipFreezePriceList that = (MembershipFreezePriceList)other;
                // The floats are boxed, so comparison follows Float.equals: NaN equals NaN, while
                // 0.0f and -0.0f differ. This matches Float.hashCode in hashCode, so equal objects
                // hash alike.
                if (Intrinsics.areEqual(this.uid, that.uid) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual((Float) this.amountDiscount, (Float) that.amountDiscount) && Intrinsics.areEqual((Float) this.amount, (Float) that.amount)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // uid and name are dereferenced with no guard, so both must be non-null. Each float adds
        // its Float.hashCode bits; for example, 0.0f adds 0.
        int result = this.uid.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + Float.hashCode(this.amountDiscount);
        result = result * 31 + Float.hashCode(this.amount);
        return result;
    }

    @Override
    public final String toString() {
        return "MembershipFreezePriceList(uid=" + this.uid + ", name=" + this.name + ", amountDiscount=" + this.amountDiscount + ", amount=" + this.amount + ')';
    }
}
