/*
 * Immutable request body with a start and an end DateTime under the JSON keys startDate and
 * endDate, compared and hashed on both fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.models.time.DateTime;

public final class UserActivityRequest {

    @SerializedName("startDate")
    private final DateTime startDate;

    @SerializedName("endDate")
    private final DateTime endDate;

    /**
     * The dates are stored as given; nothing checks that startDate precedes endDate or that either
     * is non-null.
     */
    public UserActivityRequest(DateTime startDate, DateTime endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final boolean equals(Object o) {

        if (this == o)
            return true;

        if (!(o instanceof UserActivityRequest))
            return false;

        UserActivityRequest userActivityRequest = (UserActivityRequest) o;
        if (!Intrinsics.areEqual(this.startDate, userActivityRequest.startDate)) {
            return false;
        }
        return Intrinsics.areEqual(this.endDate, userActivityRequest.endDate);
    }

    @Override
    public final int hashCode() {

        // Both dates are dereferenced, so hashCode needs them non-null, giving
        // 31*h(startDate)+h(endDate).
        int result = this.startDate.hashCode();

        return result * 31 + this.endDate.hashCode();

    }

    @Override
    public final String toString() {
        return "UserActivityRequestObject(startDate=" + this.startDate + ", endDate="
                + this.endDate + ")";
    }

}
