/*
 * Immutable request body of a uid plus optional serviceId and date strings, compared by value. The
 * constructor rejects a null uid, which lets hashCode call uid.hashCode() directly while the other
 * two fields are hashed null-safely.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EmployeeListForBooking {

    @SerializedName("uid")
    private final String uid;

    @SerializedName("serviceId")
    private final String serviceId;

    @SerializedName("date")
    private final String date;

    /**
     * serviceId and date are stored as given and may be null; only uid is checked.
     */
    public EmployeeListForBooking(String uid, String serviceId, String date) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.uid = uid;
        this.serviceId = serviceId;
        this.date = date;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmployeeListForBooking)) {
            return false;
        }
        EmployeeListForBooking employeeListForBooking = (EmployeeListForBooking) obj;
        if (!Intrinsics.areEqual(this.uid, employeeListForBooking.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceId, employeeListForBooking.serviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, employeeListForBooking.date)) {
            return false;
        }
        return true;
    }

    /**
     * For uid "a" (97) with both other fields null: 97 * 31 = 3007, then (3007 + 0) * 31 = 93217,
     * and the unmultiplied date term adds 0.
     */
    public final int hashCode() {
        int result = this.uid.hashCode() * 31;
        String serviceId = this.serviceId;
        int dateHash = 0;
        result = (result + (serviceId == null ? 0 : serviceId.hashCode())) * 31;
        String date = this.date;
        if (date != null) {
            dateHash = date.hashCode();
        }
        return result + dateHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EmployeeListForBooking(uid=");
        sb.append(this.uid);
        sb.append(", serviceId=");
        sb.append(this.serviceId);
        sb.append(", date=");
        // The trailing date and ')' go to FormatHelper.close, whose string is returned.
        return app.models.time.FormatHelper.close(sb, this.date, ')');
    }
}
