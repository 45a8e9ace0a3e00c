package app.model;

import gson.SerializedName;

/**
 * The wire values are the SerializedName strings "payment" and "refund".
 */
public enum TransactionType2 {
    @SerializedName("payment")
    payment,
    @SerializedName("refund")
    refund
}
