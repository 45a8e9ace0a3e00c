/*
 * Room rental offer combining a room, a price, a slot status and a service id, all nullable and
 * read from JSON, with equality and hashing over the four fields in that order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RoomRentData {

    /**
     * Boxed Float, so an absent price stays null; equality goes through Float.equals, which
     * compares bit patterns.
     */
    @SerializedName("price")
    private Float price;

    @SerializedName("room")
    private Room room;

    @SerializedName("serviceId")
    private String serviceId;

    /**
     * When Gson reads a JSON status string that matches no SlotStatus constant, the field becomes
     * null.
     */
    @SerializedName("status")
    private SlotStatus status;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomRentData)) {
            return false;
        }
        RoomRentData other2 = (RoomRentData) other;
        if (!Intrinsics.areEqual(this.room, other2.room)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, other2.price)) {
            return false;
        }
        // Reference comparison suits enum constants and treats two null statuses as equal.
        if (this.status != other2.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceId, other2.serviceId)) {
            return false;
        }
        return true;
    }

    public final Float getPrice() {
        return this.price;
    }

    public final Room getRoom() {
        return this.room;
    }

    public final String getServiceId() {
        return this.serviceId;
    }

    public final SlotStatus getStatus() {
        return this.status;
    }

    public final int hashCode() {
        Room room = this.room;
        int iHashCode = (room == null ? 0 : room.hashCode()) * 31;
        Float f = this.price;
        int iHashCode2 = (iHashCode + (f == null ? 0 : f.hashCode())) * 31;
        SlotStatus slotStatus = this.status;
        int iHashCode3 = (iHashCode2 + (slotStatus == null ? 0 : slotStatus.hashCode())) * 31;
        String str = this.serviceId;
        // Hash chain over room, price, status and serviceId with the multiplier 31; the status
        // enum's hash is identity-based, so the result can differ between runs.
        return iHashCode3 + (str != null ? str.hashCode() : 0);
    }

    public final String toString() {
        return "RoomRentData(room=" + this.room + ", price=" + this.price + ", status=" + this.status + ", serviceId=" + this.serviceId + ")";
    }
}
