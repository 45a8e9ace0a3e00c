/*
 * Holds an optional bonus amount that Gson reads from the "amount" key. It has value equality and
 * a hash that treat two missing amounts as equal.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Bonus {

    @SerializedName("amount")
    private Float amount;

    public final Float getAmount() {
        return this.amount;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Bonus)) {
            return false;
        }
        return Intrinsics.areEqual(this.amount, ((Bonus) obj).amount);
    }

    public int hashCode() {
        Float amount = this.amount;
        // A missing amount hashes to 0, which fits equals, where two nulls compare equal.
        if (amount == null) {
            return 0;
        }
        return amount.hashCode();
    }

    public String toString() {
        return "Bonus(amount=" + this.amount + ")";
    }
}
