/*
 * Lists the kinds of purchase, each bound by Gson to its JSON string. Gson reads a string outside
 * these seven as null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum PurchaseType {
    @SerializedName("service")
    service,
    @SerializedName("discount")
    discount,
    @SerializedName("bonus")
    bonus,
    @SerializedName("freezing")
    freezing,
    @SerializedName("membership")
    membership,
    @SerializedName("membershipAndFreezing")
    membershipAndFreezing,
    @SerializedName("access")
    access
}
