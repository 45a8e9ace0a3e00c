/*
 * Holds a package reservation read from JSON: a debt kept as text and an optional quantity.
 * Equality compares both with null-safe checks.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PackageReserve {
    @SerializedName("debt")
    private String debt;
    @SerializedName("quantity")
    private Integer quantity;

    public final String getDebt() {
        return this.debt;
    }

    public final Integer getQuantity() {
        return this.quantity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PackageReserve)) {
                return false;
            }
            PackageReserve packageReserve = (PackageReserve) obj;
            if (!Intrinsics.areEqual(this.debt, packageReserve.debt)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.quantity, packageReserve.quantity)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String debt = this.debt;
        int quantityHash = 0;
        // Example: debt "a" hashes to 97 and quantity 2 to 2, giving 97 * 31 + 2 = 3009; null
        // fields add 0.
        int hashCode = (debt == null ? 0 : debt.hashCode()) * 31;
        Integer quantity = this.quantity;
        if (quantity != null) {
            quantityHash = quantity.hashCode();
        }
        return hashCode + quantityHash;
    }

    @Override
    public final String toString() {
        return "PackageReserve(debt=" + this.debt + ", quantity=" + this.quantity + ')';
    }
}
