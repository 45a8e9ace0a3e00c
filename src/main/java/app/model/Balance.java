/*
 * Holds a single nullable amount that Gson reads from the JSON key amount; equals, hashCode and
 * toString all depend on that one field.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Balance {
    @SerializedName("amount")
    private Float amount;

    public Float getAmount() {
        return this.amount;
    }

    @Override
    public boolean equals(Object other) {
        if(this==other) return true;
        if(!(other instanceof Balance)) return false;
        Balance balance = (Balance) other;
        if(!Intrinsics.areEqual(this.amount,balance.amount)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        Float amount = this.amount;
        // A null amount hashes to 0. Otherwise Float.hashCode uses the float's bit pattern, which
        // agrees with Float.equals as called through Intrinsics.areEqual.
        return amount == null ? 0 : amount.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Balance(amount=");
        sb.append(this.amount);
        sb.append(')');
        return sb.toString();
    }
}
