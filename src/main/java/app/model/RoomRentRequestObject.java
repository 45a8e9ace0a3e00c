/*
 * Request body pairing a required uid with a required room type, equal only when both match.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RoomRentRequestObject {

    @SerializedName("type")
    private final RoomType type;

    @SerializedName("uid")
    private final String uid;

    public RoomRentRequestObject(String uid, RoomType roomType) {
        // Both arguments are null-checked here, so hashCode can call hashCode on them directly. A
        // null argument throws NullPointerException naming the parameter, which is "type" for the
        // room type.
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(roomType, "type");
        this.uid = uid;
        this.type = roomType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomRentRequestObject)) {
            return false;
        }
        RoomRentRequestObject other2 = (RoomRentRequestObject) other;
        if (!Intrinsics.areEqual(this.uid, other2.uid)) {
            return false;
        }
        if (this.type != other2.type) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uid hash times 31, plus the room type's hash; because the enum hash is identity-based,
        // that part can vary between runs.
        return this.type.hashCode() + (this.uid.hashCode() * 31);
    }

    public final String toString() {
        return "RoomRentRequestObject(uid=" + this.uid + ", type=" + this.type + ")";
    }
}
