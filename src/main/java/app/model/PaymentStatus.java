/*
 * Payment progress states waiting, confirming and paid, held as Gson JSON strings.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum PaymentStatus {
    @SerializedName("waiting")
    waiting,
    @SerializedName("confirming")
    confirming,
    @SerializedName("paid")
    paid
}
