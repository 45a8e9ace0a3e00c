/*
 * Holds a booking request body of client uid, employee id, date text and selected service ids,
 * each mapped to a JSON key by its Gson annotation. Equality and hashing cover all four fields, so
 * two requests built from the same inputs match as map keys.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class BookingRequest {
    @SerializedName("uid")
    private final String uid;
    @SerializedName("employeeId")
    private final String employeeId;
    @SerializedName("date")
    private final String date;
    @SerializedName("services")
    private final ArrayList<String> services;

    /**
     * Only uid is checked: a null uid fails here with an exception, while employeeId, date and
     * services may be null and are stored as given, the list by reference.
     */
    public BookingRequest(String uid, String employeeId, String date, ArrayList<String> services) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.uid = uid;
        this.employeeId = employeeId;
        this.date = date;
        this.services = services;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BookingRequest)) {
                return false;
            }
            BookingRequest bookingRequest = (BookingRequest) obj;
            if (!Intrinsics.areEqual(this.uid, bookingRequest.uid)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.employeeId, bookingRequest.employeeId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.date, bookingRequest.date)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.services, bookingRequest.services)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // uid is hashed without a null test because the constructor refused null; each later field
        // adds 0 when null before the running sum is scaled by 31.
        int hashCode = this.uid.hashCode() * 31;
        String employeeId = this.employeeId;
        int withEmployeeId = (hashCode + (employeeId == null ? 0 : employeeId.hashCode())) * 31;
        String date = this.date;
        int withDate = (withEmployeeId + (date == null ? 0 : date.hashCode())) * 31;
        ArrayList<String> services = this.services;
        return withDate + (services != null ? services.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BookingServiceRequestObject(uid=" + this.uid + ", employeeId=" + this.employeeId + ", date=" + this.date + ", services=" + this.services + ')';
    }
}
