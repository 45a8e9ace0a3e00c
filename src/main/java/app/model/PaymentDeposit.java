/*
 * Holds one deposit option read from JSON: a payment method with a balance, a max and a min
 * amount. It also has two public fields, isSelected and value, with no @SerializedName. equals,
 * hashCode and toString cover all six fields, so changing the selection or the value changes
 * equality and the hash.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentDeposit {
    @SerializedName("type")
    private PaymentMethod type;
    @SerializedName("balance")
    private float balance;
    @SerializedName("max")
    private float max;
    @SerializedName("min")
    private float min;
    /**
     * Changing isSelected or value after the object is placed in a HashSet or used as a HashMap
     * key changes its hash, so the collection no longer finds it.
     */
    public boolean isSelected;
    public float value;

    public final float getBalance() {
        return this.balance;
    }

    public final float getMax() {
        return this.max;
    }

    public final float getMin() {
        return this.min;
    }

    public final PaymentMethod getType() {
        return this.type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentDeposit)) {
            return false;
        }
        PaymentDeposit paymentDeposit = (PaymentDeposit) obj;
        if (this.type != paymentDeposit.type) {
            return false;
        }
        // Boxing to Float makes the comparison use Float.equals, so NaN equals NaN and 0.0f
        // differs from -0.0f, which matches Float.hashCode.
        if (!Intrinsics.areEqual(Float.valueOf(this.balance), Float.valueOf(paymentDeposit.balance))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.max), Float.valueOf(paymentDeposit.max))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.min), Float.valueOf(paymentDeposit.min))) {
            return false;
        }
        if (this.isSelected != paymentDeposit.isSelected) {
            return false;
        }
        return Intrinsics.areEqual(Float.valueOf(this.value), Float.valueOf(paymentDeposit.value));
    }

    public final int hashCode() {
        int hash = ((Float.hashCode(this.balance) + (this.type.hashCode() * 31)) * 31) + Float.hashCode(this.max);
        return Float.hashCode(this.value) + (((this.isSelected ? 1 : 0) + ((Float.hashCode(this.min) + (hash * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "PaymentDeposit(type=" + this.type + ", balance=" + this.balance + ", max=" + this.max + ", min=" + this.min + ", isSelected=" + this.isSelected + ", value=" + this.value + ')';
    }
}
