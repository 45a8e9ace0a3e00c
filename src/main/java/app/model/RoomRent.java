/*
 * Describes a room rental period with start and end dates and a list of RoomRentData, all set once
 * in the constructor. equals compares the dates and the room list, while hashCode uses the room
 * list alone. The public enabled flag is left out of equals, hashCode and toString, so changing it
 * never affects equality or hashing.
 */
package app.model;

import app.models.time.DateTime;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class RoomRent {

    @SerializedName(value = "startDate")
    private final DateTime startDate;

    @SerializedName(value = "endDate")
    private final DateTime endDate;

    public final DateTime getEndDate() {
        return endDate;
    }

    @SerializedName(value = "rooms")
    private final ArrayList<RoomRentData> rooms;

    public final ArrayList<RoomRentData> getRooms() {
        return rooms;
    }

    public final DateTime getStartDate() {
        return startDate;
    }

    /**
     * Mutable and public, defaulting to false, with no SerializedName annotation.
     */
    public boolean enabled;

    public RoomRent(DateTime startDate, DateTime endDate, ArrayList<RoomRentData> rooms) {
        super();
        this.startDate = startDate;
        this.endDate = endDate;
        this.rooms = rooms;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoomRent)) {
            return false;
        }
        RoomRent other = (RoomRent) o;
        if (!Intrinsics.areEqual(startDate, other.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(endDate, other.endDate)) {
            return false;
        }
        // ArrayList.equals compares rooms one by one and in order, using RoomRentData's own
        // equals.
        if (!Intrinsics.areEqual(rooms, other.rooms)) {
            return false;
        }
        return true;
    }

    /**
     * The hash comes from the room list's contents, so changing that list after storing a RoomRent
     * in a hash-based collection changes its hash.
     */
    @Override
    public final int hashCode() {
        // the dates add nothing to the hash
        return rooms == null ? 0 : rooms.hashCode();
    }

    @Override
    public final String toString() {
        return "RoomRent(startDate=" + startDate + ", endDate=" + endDate + ", rooms=" + rooms + ")";
    }
}
