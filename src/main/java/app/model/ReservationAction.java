/*
 * Two reservation actions, which Gson writes as reserve and cancel.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum ReservationAction {
    @SerializedName("reserve")
    reserve,
    @SerializedName("cancel")
    cancel
}
