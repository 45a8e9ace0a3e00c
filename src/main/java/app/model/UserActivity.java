/*
 * Holds one user activity as read from JSON: a time span, a gym as SimpleData, a room, a service
 * list, a staff member, and the ID and type of the related document. Every field except employee
 * has a getter. equals, hashCode and toString each cover all eight fields in the same order, so a
 * new field must be added to all three.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import app.models.time.DateTime;

public final class UserActivity {

    @SerializedName("startDate")
    private DateTime startDate;

    @SerializedName("endDate")
    private DateTime endDate;

    @SerializedName("gym")
    private SimpleData gym;

    @SerializedName("room")
    private Room room;

    @SerializedName("serviceList")
    private ArrayList<UserActivityService> serviceList;

    @SerializedName("employee")
    private Employee employee;

    @SerializedName("docId")
    private String docId;

    @SerializedName("docType")
    private ClientKind docType;

    public final String getDocId() {
        return docId;
    }

    public final ClientKind getDocType() {
        return docType;
    }

    public final DateTime getEndDate() {
        return endDate;
    }

    public final SimpleData getGym() {
        return gym;
    }

    public final Room getRoom() {
        return room;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this object and its
     * hashCode.
     */
    public final ArrayList<UserActivityService> getServiceList() {
        return serviceList;
    }

    public final DateTime getStartDate() {
        return startDate;
    }

    @Override
    public final boolean equals(Object o) {

        if (this == o)
            return true;
        if (!(o instanceof UserActivity))
            return false;

        UserActivity userActivity = (UserActivity) o;
        if (!Intrinsics.areEqual(this.startDate, userActivity.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, userActivity.endDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gym, userActivity.gym)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.room, userActivity.room)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceList, userActivity.serviceList)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.employee, userActivity.employee)){
            return false;
        }
        if (!Intrinsics.areEqual(this.docId, userActivity.docId)) {
            return false;
        }
        // docType is compared by reference with ==, and the other fields with null-safe
        // Intrinsics.areEqual. serviceList equality follows List.equals, element by element in
        // order.
        return this.docType == userActivity.docType;
    }

    @Override
    public final int hashCode() {

        // startDate, endDate, docId and docType must be non-null here, while gym, room,
        // serviceList and employee add 0 when null.
        int result = this.startDate.hashCode();

        result = 31 * (31 * result + this.endDate.hashCode()) + (this.gym == null ? 0 : this.gym.hashCode());
        // With room, serviceList and employee all null, this step gives 31*31*31*result, that is
        // 29791*result.
        result = 31 * (31 * (31 * result + (this.room == null ? 0 : this.room.hashCode())) + (this.serviceList == null ? 0 : this.serviceList.hashCode())) + (this.employee == null ? 0 : this.employee.hashCode());

        return 31 * (31 * result + this.docId.hashCode()) + this.docType.hashCode();

    }

    @Override
    public final String toString() {
        return "UserActivity(startDate=" + this.startDate + ", endDate=" + this.endDate + ", gym="
                + this.gym + ", room=" + this.room + ", serviceList=" + this.serviceList
                + ", employee=" + this.employee + ", docId=" + this.docId + ", docType="
                + this.docType + ')';
    }
}
