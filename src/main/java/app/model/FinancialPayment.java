/*
 * Describes one financial payment by name, amount and holder, read from JSON and exposed through
 * getters only. equals and hashCode treat name and holder as strings and the amount as a float.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class FinancialPayment {

    @SerializedName(value = "name")
    private String name;

    /**
     * Primitive float, so a payment with no amount value holds 0.0 rather than null.
     */
    @SerializedName(value = "amount")
    private float amount;

    @SerializedName(value = "holder")
    private String holder;

    public final float getAmount() {
        return amount;
    }

    public final String getHolder() {
        return holder;
    }

    public final String getName() {
        return name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FinancialPayment)) {
            return false;
        }
        FinancialPayment other = (FinancialPayment) o;
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0. This matches
        // Float.hashCode below, so equal payments hash alike.
        if (Float.compare(amount, other.amount) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(holder, other.holder)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // name is dereferenced without a null check, so hashing needs a non-null name; holder
        // alone may be null.
        int result = name.hashCode() * 31;
        result = (Float.hashCode(amount) + result) * 31;
        return result + (holder == null ? 0 : holder.hashCode());
    }

    @Override
    public final String toString() {
        return "FinancialPayment(name=" + name + ", amount=" + amount + ", holder=" + holder + ")";
    }
}
