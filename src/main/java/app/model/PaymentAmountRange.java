/*
 * Nullable minimum and maximum amounts read from JSON, compared and hashed on both bounds.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentAmountRange {

    /**
     * Either bound may be null when absent from the JSON, and nothing in this class enforces an
     * order between min and max.
     */
    @SerializedName("max")
    private Float max;

    @SerializedName("min")
    private Float min;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentAmountRange)) {
            return false;
        }
        PaymentAmountRange other2 = (PaymentAmountRange) other;
        if (!Intrinsics.areEqual(this.min, other2.min)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.max, other2.max)) {
            return false;
        }
        return true;
    }

    public final Float getMax() {
        return this.max;
    }

    public final Float getMin() {
        return this.min;
    }

    public final int hashCode() {
        Float f = this.min;
        int iHashCode = (f == null ? 0 : f.hashCode()) * 31;
        Float f2 = this.max;
        // Min hash times 31, plus the max hash; min 0.0 with max null gives 0*31 + 0 = 0, the same
        // hash as when both are null.
        return iHashCode + (f2 != null ? f2.hashCode() : 0);
    }

    public final String toString() {
        return "PaymentAmountRange(min=" + this.min + ", max=" + this.max + ")";
    }
}
