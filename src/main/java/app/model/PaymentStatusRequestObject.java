/*
 * Immutable request body that Gson serializes with an order id under the "uid" key. The only
 * constructor sets the final paymentData field to null, so for every instance it is null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentStatusRequestObject {

    @SerializedName("uid")
    private final String uid;
    @SerializedName("paymentData")
    private final String paymentData;

    public PaymentStatusRequestObject(
            String orderId
    ) {
        // A null orderId throws here, which lets hashCode call uid.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(
                orderId, "orderId"
        );

        uid = orderId;
        paymentData = null;
    }

    @Override
    public final boolean equals(
            Object other
    ) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof PaymentStatusRequestObject) {
                PaymentStatusRequestObject that = (PaymentStatusRequestObject) other;
                if (Intrinsics.areEqual(
                                this.uid,
                                that.uid
                        ) && Intrinsics.areEqual(
                        this.paymentData,
                        that.paymentData
                )
                ) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = uid.hashCode();
        // paymentData is always null, so this adds 0 and the hash is uid.hashCode() * 31.
        result = result * 31 + (this.paymentData == null ? 0 : paymentData.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // The uid value is labelled orderId in this text.
        return "PaymentStatusRequestObject(orderId="
                + uid
                + ", paymentData="
                + paymentData
                + ')';
    }
}
