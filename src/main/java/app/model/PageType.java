/*
 * Gson reads the JSON strings payment and activity into these two constants.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum PageType {

    @SerializedName(value = "payment")
    payment,

    @SerializedName(value = "activity")
    activity
}
