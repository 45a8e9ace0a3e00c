/*
 * Wraps one date, fixed in the constructor and written to JSON as "date"; equals compares it
 * null-safely, and toString prints it.
 */
package app.model;

import app.models.time.DateTime;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationListRequestObject {

    @SerializedName(value = "date")
    private final DateTime date;

    public NotificationListRequestObject(DateTime date) {
        super();
        this.date = date;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotificationListRequestObject)) {
            return false;
        }
        NotificationListRequestObject other = (NotificationListRequestObject) o;
        if (!Intrinsics.areEqual(date, other.date)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // the date adds nothing to the hash
        return 0;
    }

    @Override
    public final String toString() {
        return "NotificationListRequestObject(date=" + date + ")";
    }
}
