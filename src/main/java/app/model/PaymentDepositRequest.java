/*
 * Holds a request body pairing a payment method with an amount, both nullable and fixed at
 * construction, with value equality over the two.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentDepositRequest {
    @SerializedName("type")
    private final PaymentMethod type;
    @SerializedName("paymentAmount")
    private final Float paymentAmount;

    public PaymentDepositRequest(PaymentMethod type, Float paymentAmount) {
        this.type = type;
        this.paymentAmount = paymentAmount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentDepositRequest)) {
            return false;
        }
        PaymentDepositRequest paymentDepositRequest = (PaymentDepositRequest) obj;
        // The method is an enum, so an identity check suffices; the amount is compared with
        // Float.equals through Intrinsics.areEqual, and two nulls match.
        if (this.type != paymentDepositRequest.type) {
            return false;
        }
        return Intrinsics.areEqual(this.paymentAmount, paymentDepositRequest.paymentAmount);
    }

    public final int hashCode() {
        PaymentMethod paymentMethod = this.type;
        // Example: type null and amount 0.0f give 0 * 31 + Float.hashCode(0.0f) = 0, the same hash
        // as when both are null.
        int typeHash = (paymentMethod == null ? 0 : paymentMethod.hashCode()) * 31;
        Float paymentAmount = this.paymentAmount;
        return typeHash + (paymentAmount != null ? paymentAmount.hashCode() : 0);
    }

    public final String toString() {
        return "PaymentDepositRequest(type=" + this.type + ", paymentAmount=" + this.paymentAmount + ')';
    }
}
