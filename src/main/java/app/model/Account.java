/*
 * Gson-mapped pair of a gym id and a float amount. It is immutable once built, and equals,
 * hashCode and toString all cover both fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Account {
    @SerializedName("amount")
    private final float amount;
    @SerializedName("gymId")
    private final String gymId;

    /**
     * A null gymId is rejected with an exception naming "gymId" before any field is set. The
     * amount has no range check.
     */
    public Account(String str, float f) {
        Intrinsics.checkNotNullParameter(str, "gymId");
        this.gymId = str;
        this.amount = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Account)) {
            return false;
        }
        Account account = (Account) obj;
        // Boxing to Float makes the comparison bit-based, so NaN equals NaN while 0.0f and -0.0f
        // differ.
        return Intrinsics.areEqual(this.gymId, account.gymId) && Intrinsics.areEqual(Float.valueOf(this.amount), Float.valueOf(account.amount));
    }

    public final int hashCode() {
        // Example: gymId "a" (hash 97) and amount 1.0f give 97*31 + 1065353216 = 1065356223.
        return Float.hashCode(this.amount) + (this.gymId.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder q = new StringBuilder("Account(gymId=");
        q.append(this.gymId);
        q.append(", amount=");
        q.append(this.amount);
        q.append(')');
        return q.toString();
    }
}
