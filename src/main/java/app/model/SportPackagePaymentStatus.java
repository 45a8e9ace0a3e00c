/*
 * Payment states of a sport package, which Gson reads from these exact lowercase strings.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum SportPackagePaymentStatus {

    @SerializedName(value = "paid")
    paid,

    @SerializedName(value = "waiting")
    waiting,

    @SerializedName(value = "confirming")
    confirming
}
