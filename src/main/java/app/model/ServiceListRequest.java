/*
 * Request body for a service list, filtered by gym id, by a GymCategory sent under the "direction"
 * key, and by a list of EntryType values. Only direction is required.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceListRequest {

    @SerializedName("direction")
    private final GymCategory direction;

    @SerializedName("entryType")
    private final ArrayList<EntryType> entryType;

    @SerializedName("gymId")
    private final String gymId;

    public ServiceListRequest(String str, GymCategory gymCategory, ArrayList<EntryType> arrayList) {
        // Only direction is checked; gymId and entryType may be null, and both equals and hashCode
        // accept that.
        Intrinsics.checkNotNullParameter(gymCategory, "direction");
        this.gymId = str;
        this.direction = gymCategory;
        this.entryType = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceListRequest)) {
            return false;
        }
        ServiceListRequest serviceListRequest = (ServiceListRequest) obj;
        // direction is compared by identity, which is valid for enum constants.
        return Intrinsics.areEqual(this.gymId, serviceListRequest.gymId) && this.direction == serviceListRequest.direction && Intrinsics.areEqual(this.entryType, serviceListRequest.entryType);
    }

    public final int hashCode() {
        String str = this.gymId;
        // direction.hashCode() needs no null guard because the constructor rejects null; gymId and
        // entryType add 0 when absent. An enum's hashCode is based on identity, so this hash can
        // differ between JVM runs and is not fit for storing.
        int iHashCode = (this.direction.hashCode() + ((str == null ? 0 : str.hashCode()) * 31)) * 31;
        ArrayList<EntryType> arrayList = this.entryType;
        return iHashCode + (arrayList != null ? arrayList.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ServiceListRequestObject(gymId=");
        sb.append(this.gymId);
        sb.append(", direction=");
        sb.append(this.direction);
        sb.append(", entryType=");
        return FormatHelper.close(sb, this.entryType, ')');
    }
}
