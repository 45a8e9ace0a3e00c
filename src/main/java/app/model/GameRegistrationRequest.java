/*
 * Immutable request body with an event ID, category ID and email under the matching JSON keys.
 * equals compares the three fields in order with null-safe Intrinsics.areEqual, and hashCode folds
 * them with the factor 31, so equal requests hash alike.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class GameRegistrationRequest {

    @SerializedName("eventId")
    private final String eventId;

    @SerializedName("categoryId")
    private final String categoryId;

    @SerializedName("email")
    private final String email;

    /**
     * Stores the arguments as given, with no check for null or format.
     */
    public GameRegistrationRequest(String eventId, String categoryId, String email) {
        this.eventId = eventId;
        this.categoryId = categoryId;
        this.email = email;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj)
            return true;
        if (!(obj instanceof GameRegistrationRequest))
            return false;

        GameRegistrationRequest gameRegistrationRequestObject = (GameRegistrationRequest) obj;
        if (!Intrinsics.areEqual(this.eventId, gameRegistrationRequestObject.eventId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, gameRegistrationRequestObject.categoryId)) {
            return false;
        }
        return Intrinsics.areEqual(this.email, gameRegistrationRequestObject.email);
    }

    @Override
    public final int hashCode() {

        // eventId and email must be non-null here, and only categoryId is null-checked. With
        // categoryId null the value is 31*(31*h(eventId)+0)+h(email).
        int result = this.eventId.hashCode();

        return  (
                   31 * (31 * result + (this.categoryId == null ? 0 : this.categoryId.hashCode()))
                ) + this.email.hashCode();

    }

    @Override
    public final String toString() {
        return "GameRegistrationRequestObject(eventId=" + this.eventId + ", categoryId="
                + this.categoryId + ", email=" + this.email + ")";
    }
}
