/*
 * Named monetary amount read from JSON, compared and hashed on its name and amount.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class FinancialService {

    @SerializedName("amount")
    private float amount;

    @SerializedName("name")
    private String name;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FinancialService)) {
            return false;
        }
        FinancialService other2 = (FinancialService) other;
        if (!Intrinsics.areEqual(this.name, other2.name)) {
            return false;
        }
        // Boxing hands the comparison to Float.equals, which compares bit patterns: 0.0f and -0.0f
        // differ, while two NaN amounts are equal.
        if (!Intrinsics.areEqual(Float.valueOf(this.amount), Float.valueOf(other2.amount))) {
            return false;
        }
        return true;
    }

    public final float getAmount() {
        return this.amount;
    }

    public final String getName() {
        return this.name;
    }

    public final int hashCode() {
        // Name hash times 31, plus the float's bit-based hash; for example, name "a" with amount
        // 0.0 gives 97*31 + 0 = 3007.
        return Float.hashCode(this.amount) + (this.name.hashCode() * 31);
    }

    public final String toString() {
        return "FinancialService(name=" + this.name + ", amount=" + this.amount + ")";
    }
}
