/*
 * Transaction direction, read from the lowercase JSON values income and expense.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum TransactionType {
    @SerializedName("income")
    income,
    @SerializedName("expense")
    expense
}
