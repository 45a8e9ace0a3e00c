/*
 * Client categories; each @SerializedName fixes the JSON string that Gson reads and writes for its
 * constant.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum ClientKind {
    @SerializedName("invoice")
    invoice,
    @SerializedName("personal")
    personal,
    @SerializedName("group")
    group,
    @SerializedName("visit")
    visit,
    @SerializedName("guestVisit")
    guestVisit
}
