/*
 * Purchase categories product and membership, serialised under those same JSON strings.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum PurchaseKind {
    @SerializedName("product")
    product,
    @SerializedName("membership")
    membership
}
