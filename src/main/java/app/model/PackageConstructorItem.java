/*
 * A package option filled by Gson, holding a uid, boxed amount, amountDiscount, quantity and
 * duration values, and a list of PackageService entries. Every field may be null, so equals and
 * hashCode guard each one. Only uid, amountDiscount, duration and serviceList have getters.
 * Comparing two items walks into serviceList, so PackageService equality takes part.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PackageConstructorItem {
    @SerializedName("uid")
    private String uid;
    /**
     * Boxed types keep absent JSON keys as null, distinct from zero, so callers of
     * getAmountDiscount and getDuration must handle null.
     */
    @SerializedName("amount")
    private Float amount;
    @SerializedName("amountDiscount")
    private Float amountDiscount;
    @SerializedName("quantity")
    private Integer quantity;
    @SerializedName("serviceList")
    private ArrayList<PackageService> serviceList;
    @SerializedName("duration")
    private Integer duration;

    public final Float getAmountDiscount() {
        return this.amountDiscount;
    }

    public final Integer getDuration() {
        return this.duration;
    }

    public final ArrayList<PackageService> getServiceList() {
        return this.serviceList;
    }

    public final String getUid() {
        return this.uid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof PackageConstructorItem) {
                PackageConstructorItem that = (PackageConstructorItem)other;
                // serviceList matches only with equal PackageService entries in the same order.
                // Two null lists match, but a null list and an empty list do not.
                if (Intrinsics.areEqual(this.uid, that.uid) && Intrinsics.areEqual(this.amount, that.amount) && Intrinsics.areEqual(this.amountDiscount, that.amountDiscount) && Intrinsics.areEqual(this.quantity, that.quantity) && Intrinsics.areEqual(this.serviceList, that.serviceList) && Intrinsics.areEqual(this.duration, that.duration)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // With every field null the result is 0. Each non-null hash enters at its own position, so
        // swapping the values of amount and amountDiscount changes the result.
        int result = this.uid == null ? 0 : this.uid.hashCode();
        result = result * 31 + (this.amount == null ? 0 : this.amount.hashCode());
        result = result * 31 + (this.amountDiscount == null ? 0 : this.amountDiscount.hashCode());
        result = result * 31 + (this.quantity == null ? 0 : this.quantity.hashCode());
        result = result * 31 + (this.serviceList == null ? 0 : this.serviceList.hashCode());
        result = result * 31 + (this.duration == null ? 0 : this.duration.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "PackageConstructorItem(uid="
                + this.uid
                + ", amount="
                + this.amount
                + ", amountDiscount="
                + this.amountDiscount
                + ", quantity="
                + this.quantity
                + ", serviceList="
                + this.serviceList
                + ", duration="
                + this.duration
                + ')';
    }
}
