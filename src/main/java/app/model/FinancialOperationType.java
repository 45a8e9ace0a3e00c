/*
 * Payment or refund, which Gson serialises under the matching lower-case names.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum FinancialOperationType {
    @SerializedName("payment")
    payment,
    @SerializedName("refund")
    refund
}
