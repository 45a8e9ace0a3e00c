/*
 * Immutable request body pairing a document id with a reservation action. Both are required and
 * checked in the constructor, and equals, hashCode and toString cover the pair.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleRegistrationRequest {

    @SerializedName("docId")
    private final String docId;

    @SerializedName("type")
    private final ReservationAction type;

    public ScheduleRegistrationRequest(String docId, ReservationAction type) {
        Intrinsics.checkNotNullParameter(docId, "docId");
        Intrinsics.checkNotNullParameter(type, "type");
        // The checks run before assignment, so a failed check throws before any field is set.
        this.docId = docId;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleRegistrationRequest)) {
            return false;
        }
        ScheduleRegistrationRequest scheduleRegistrationRequest = (ScheduleRegistrationRequest) obj;
        return Intrinsics.areEqual(this.docId, scheduleRegistrationRequest.docId) && this.type == scheduleRegistrationRequest.type;
    }

    @Override
    public final int hashCode() {
        // Both fields are non-null by construction, so no guards are needed here. The action's
        // enum hash is identity based, so the value differs between runs.
        return this.type.hashCode() + (this.docId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScheduleRegistrationRequestObject(docId=");
        sb.append(this.docId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(')');
        return sb.toString();
    }
}
