/*
 * One priced service line inside a debt, read from JSON as name, quantity, amount and price, and
 * compared on all four.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DebtService {

    @SerializedName("amount")
    private float amount;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private float price;

    @SerializedName("quantity")
    private int quantity;

    public final String getName() {
        return this.name;
    }

    public final float getPrice() {
        return this.price;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DebtService)) {
            return false;
        }
        DebtService debtService = (DebtService) obj;
        // The float fields are boxed, so comparison follows Float.equals, matching the
        // Float.hashCode used below: NaN matches NaN, but 0.0f and -0.0f do not.
        return Intrinsics.areEqual(this.name, debtService.name) && this.quantity == debtService.quantity && Intrinsics.areEqual(Float.valueOf(this.amount), Float.valueOf(debtService.amount)) && Intrinsics.areEqual(Float.valueOf(this.price), Float.valueOf(debtService.price));
    }

    public final int hashCode() {
        // Folds name, quantity, amount and price with multiplier 31. name is dereferenced, so
        // hashing a line that has no name throws NullPointerException.
        return Float.hashCode(this.price) + ((Float.hashCode(this.amount) + ((Integer.hashCode(this.quantity) + (this.name.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "DebtService(name=" + this.name + ", quantity=" + this.quantity + ", amount=" + this.amount + ", price=" + this.price + ')';
    }
}
