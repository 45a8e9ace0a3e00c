/*
 * Describes a booking to send as JSON: the chosen services, an employee, a room, and start and end
 * times, all set once in the constructor. Equality checks all five fields, but the hash leaves out
 * both times. So events that differ only in time share a hash code yet still compare unequal.
 */
package app.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.models.time.DateTime;

public final class EventDetails {
    @SerializedName("dateEnd")
    private final DateTime dateEnd;
    @SerializedName("dateStart")
    private final DateTime dateStart;
    @SerializedName("employeeId")
    private final String employeeId;
    @SerializedName("roomId")
    private final String roomId;
    @SerializedName("serviceList")
    private final ArrayList<String> serviceList;

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through this
     * object and its equality.
     */
    public EventDetails(ArrayList<String> serviceList, String employeeId, String roomId, DateTime dateStart, DateTime dateEnd) {
        this.serviceList = serviceList;
        this.employeeId = employeeId;
        this.roomId = roomId;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventDetails)) {
            return false;
        }
        EventDetails eventDetails = (EventDetails) other;
        // Fields are compared in declaration order and the first mismatch returns false. The list
        // is compared element by element, in order, through ArrayList.equals.
        if (Intrinsics.areEqual(this.serviceList, eventDetails.serviceList)) {
            if (Intrinsics.areEqual(this.employeeId, eventDetails.employeeId)) {
                if (Intrinsics.areEqual(this.roomId, eventDetails.roomId)) {
                    if (Intrinsics.areEqual(this.dateStart, eventDetails.dateStart)) {
                        return Intrinsics.areEqual(this.dateEnd, eventDetails.dateEnd);
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ArrayList arrayList = this.serviceList;
        // Example: with every field null the running value is 0 at each step, so the result is 0.
        // A non-null room adds its hash before the last two multiplications by 31.
        int hashCode = (arrayList == null ? 0 : arrayList.hashCode()) * 31;
        String str = this.employeeId;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        str = this.roomId;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        // dateStart and dateEnd each add 0 to the hash
        return hashCode * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventDetails(serviceList=");
        sb.append(this.serviceList);
        sb.append(", employeeId=");
        sb.append(this.employeeId);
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
