/*
 * Payment schedule kinds, each pinned by @SerializedName to its lower-case JSON string.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum PaymentPlan {
    @SerializedName("prepayment")
    prepayment,
    @SerializedName("installment")
    installment,
    @SerializedName("subscribe")
    subscribe,
    @SerializedName("postpay")
    postpay
}
