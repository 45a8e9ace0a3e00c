/*
 * Immutable request body for a visit: a gym id, a room id and start and end DateTimes. None of
 * them is checked, and Gson writes them under the annotated names. equals compares all four
 * fields.
 */
package app.model;

import app.models.time.DateTime;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class VisitRegistrationRequest {

    @SerializedName("dateEnd")
    private final DateTime dateEnd;

    @SerializedName("dateStart")
    private final DateTime dateStart;

    @SerializedName("gymId")
    private final String gymId;

    @SerializedName("roomId")
    private final String roomId;

    public VisitRegistrationRequest(String gymId, String roomId, DateTime dateStart, DateTime dateEnd) {
        this.gymId = gymId;
        this.roomId = roomId;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisitRegistrationRequest)) {
            return false;
        }
        VisitRegistrationRequest visitRegistrationRequest = (VisitRegistrationRequest) obj;
        // Two requests for the same gym and room at different times are unequal yet share a hash.
        // The equals and hashCode contract allows this, and in hashed collections such requests
        // only collide.
        return Intrinsics.areEqual(this.gymId, visitRegistrationRequest.gymId) && Intrinsics.areEqual(this.roomId, visitRegistrationRequest.roomId) && Intrinsics.areEqual(this.dateStart, visitRegistrationRequest.dateStart) && Intrinsics.areEqual(this.dateEnd, visitRegistrationRequest.dateEnd);
    }

    @Override
    public final int hashCode() {
        String gymId = this.gymId;
        // With gymId "a" (hash 97) and roomId null, the steps give 97 * 31 = 3007, then 93217,
        // then 93217 * 31 = 2889727, which is returned.
        int result = (gymId == null ? 0 : gymId.hashCode()) * 31;
        String roomId = this.roomId;
        result = (result + (roomId == null ? 0 : roomId.hashCode())) * 31;
        // dateStart and dateEnd add nothing to the hash
        result = (result + 0) * 31;
        return result + 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VisitRegistrationRequestObject(gymId=");
        sb.append(this.gymId);
        sb.append(", roomId=");
        sb.append(this.roomId);
        sb.append(", dateStart=");
        sb.append(this.dateStart);
        sb.append(", dateEnd=");
        sb.append(this.dateEnd);
        sb.append(')');
        return sb.toString();
    }
}
