/*
 * Wraps one payment result status read from JSON. Two results are equal when they hold the same
 * status constant.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class PaymentStatusResult {

    @SerializedName("result")
    private ResultStatus result;

    public final ResultStatus getResult() {
        return this.result;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // == compares the enum constants by identity, so two null results also count as equal.
        return (object instanceof PaymentStatusResult) && this.result == ((PaymentStatusResult) object).result;
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "PaymentStatus(result=" + this.result + ")";
    }
}
