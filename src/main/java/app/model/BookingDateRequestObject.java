/*
 * Immutable request body carrying a uid plus optional employee and service ids, which Gson
 * serializes under the annotated keys. All three fields take part in equals, hashCode and
 * toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BookingDateRequestObject {
    @SerializedName(
            value = "uid"
    )
    private final String uid;
    @SerializedName(
            value = "employeeId"
    )
    private final String employeeId;
    @SerializedName(
            value = "serviceId"
    )
    private final String serviceId;

    public BookingDateRequestObject(
            String uid, String employeeId, String serviceId
    ) {
        // Only uid is checked, and a null uid throws here at construction; employeeId and
        // serviceId are stored as given and may be null.
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.uid = uid;
        this.employeeId = employeeId;
        this.serviceId = serviceId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof BookingDateRequestObject) {
                BookingDateRequestObject that = (BookingDateRequestObject)other;
                if (Intrinsics.areEqual(this.uid, that.uid) && Intrinsics.areEqual(this.employeeId, that.employeeId) && Intrinsics.areEqual(this.serviceId, that.serviceId)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // uid needs no null guard because the constructor rejects null, while the other two fields
        // add 0 when null; with both null the result is uid.hashCode() * 31 * 31, that is
        // uid.hashCode() * 961.
        int result = this.uid.hashCode();
        result = result * 31 + (this.employeeId == null ? 0 : this.employeeId.hashCode());
        result = result * 31 + (this.serviceId == null ? 0 : this.serviceId.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "BookingDateRequestObject(uid=" + this.uid + ", employeeId=" + this.employeeId + ", serviceId=" + this.serviceId + ')';
    }
}
