/*
 * Outgoing Gson body pairing a required gym id with an optional list of EventDetails. Equality and
 * hash compare the list by content and order.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class BookingRegistrationRequest {
    @SerializedName("gymId")
    private final String gymId;
    @SerializedName("eventDetails")
    private final ArrayList<EventDetails> eventDetails;

    /**
     * Only gymId is null-checked. The list reference is stored as given, so later changes to that
     * ArrayList show through this object and alter its hash.
     */
    public BookingRegistrationRequest(String gymId, ArrayList<EventDetails> arrayList) {
        Intrinsics.checkNotNullParameter(gymId, "gymId");
        this.gymId = gymId;
        this.eventDetails = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingRegistrationRequest)) {
            return false;
        }
        BookingRegistrationRequest bookingRegistrationRequest = (BookingRegistrationRequest) obj;
        return Intrinsics.areEqual(this.gymId, bookingRegistrationRequest.gymId) && Intrinsics.areEqual(this.eventDetails, bookingRegistrationRequest.eventDetails);
    }

    public final int hashCode() {
        int hashCode = this.gymId.hashCode() * 31;
        ArrayList<EventDetails> arrayList = this.eventDetails;
        // A null list adds 0, so gymId "a" with no list hashes to 97*31 = 3007.
        return hashCode + (arrayList == null ? 0 : arrayList.hashCode());
    }

    public final String toString() {
        StringBuilder q = new StringBuilder("BookingRegistrationRequestObject(gymId=").append(this.gymId).append(", eventDetails=");
        // The builder, the list and ')' are passed to FormatHelper.close, and its result is
        // returned.
        return FormatHelper.close(q, this.eventDetails, ')');
    }
}
