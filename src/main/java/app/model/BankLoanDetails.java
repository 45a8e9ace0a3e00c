/*
 * Holds loan terms read from JSON by Gson: an amount and a count of parts. Equality, hashing and
 * the printed form use those two values only.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BankLoanDetails {
    @SerializedName("amount")
    private Float amount;
    /**
     * Has no SerializedName, so Gson maps it under its field name. equals, hashCode and toString
     * leave it out, so two objects that differ only here are equal.
     */
    public Boolean flag;
    @SerializedName("partsCount")
    private int partsCount;

    public final Float getAmount() {
        return this.amount;
    }

    public final int getPartsCount() {
        return this.partsCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BankLoanDetails)) {
            return false;
        }
        BankLoanDetails bankLoanDetails = (BankLoanDetails) other;
        if (this.partsCount != bankLoanDetails.partsCount) {
            return false;
        }
        return Intrinsics.areEqual(this.amount, bankLoanDetails.amount);
    }

    @Override
    public final int hashCode() {
        // Example: partsCount 3 with a null amount gives 3 * 31 + 0 = 93.
        int hashCode = Integer.hashCode(this.partsCount) * 31;
        Float f = this.amount;
        return hashCode + (f == null ? 0 : f.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BankLoanDetails(partsCount=");
        sb.append(this.partsCount);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(')');
        return sb.toString();
    }
}
