/*
 * Quantity and amount of a payment package, read by Gson. Both are boxed and may be null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentPackage {

    @SerializedName("amount")
    private Float amount;

    @SerializedName("quantity")
    private Integer quantity;

    public final Float getAmount() {
        return this.amount;
    }

    public final Integer getQuantity() {
        return this.quantity;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentPackage)) {
            return false;
        }
        PaymentPackage obj2 = (PaymentPackage) obj;
        // Two packages with both fields missing compare equal and both hash to 0.
        return Intrinsics.areEqual(this.quantity, obj2.quantity) && Intrinsics.areEqual(this.amount, obj2.amount);
    }

    public int hashCode() {
        Integer num = this.quantity;
        // Example: quantity 2 and amount null give 2 * 31 + 0 = 62.
        int iHashCode = (num == null ? 0 : num.hashCode()) * 31;
        Float f = this.amount;
        return iHashCode + (f != null ? f.hashCode() : 0);
    }

    public String toString() {
        return "PaymentPackage(quantity=" + this.quantity + ", amount=" + this.amount + ")";
    }
}
