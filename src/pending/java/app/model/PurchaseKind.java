package app.model;

import gson.SerializedName;

/**
 * The wire values are the SerializedName strings "product" and "membership".
 */
public enum PurchaseKind {
    @SerializedName("product")
    product,
    @SerializedName("membership")
    membership
}
