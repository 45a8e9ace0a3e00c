/*
 * Each @SerializedName matches its constant's name, so JSON uses these exact spellings.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum RoomType {
    @SerializedName("lockerRoom") lockerRoom,
    @SerializedName("safeRoom") safeRoom,
    @SerializedName("forBooking") forBooking,
    @SerializedName("squashCourt") squashCourt
}
