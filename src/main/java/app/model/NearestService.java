/*
 * Describes one service record: its document id and kind, start and end times, gym, employee,
 * service and room, all filled from Gson-named fields that start null. Getters expose every field
 * except room, which only takes part in equals, hashCode and toString. No setters exist, so an
 * instance keeps the values deserialization gave it.
 */
package app.model;

import app.models.time.DateTime;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class NearestService {

    @SerializedName(value = "docId")
    private String docId = null;

    @SerializedName(value = "docType")
    private ClientKind docType = null;

    @SerializedName(value = "startDate")
    private DateTime startDate = null;

    @SerializedName(value = "endDate")
    private DateTime endDate = null;

    @SerializedName(value = "gym")
    private SimpleData gym = null;

    @SerializedName(value = "employee")
    private Employee employee = null;

    @SerializedName(value = "service")
    private Service service = null;

    @SerializedName(value = "room")
    private SimpleData room = null;

    public final String getDocId() {
        return this.docId;
    }

    public final ClientKind getDocType() {
        return this.docType;
    }

    public final Employee getEmployee() {
        return this.employee;
    }

    public final DateTime getEndDate() {
        return this.endDate;
    }

    public final SimpleData getGym() {
        return this.gym;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof NearestService)) return false;
        NearestService that = (NearestService) object;
        if (!Intrinsics.areEqual(this.docId, that.docId)) return false;
        // docType is an enum, so identity comparison suffices and two nulls match; the other
        // fields go through null-safe Intrinsics.areEqual.
        if (this.docType != that.docType) return false;
        if (!Intrinsics.areEqual(this.startDate, that.startDate)) return false;
        if (!Intrinsics.areEqual(this.endDate, that.endDate)) return false;
        if (!Intrinsics.areEqual(this.gym, that.gym)) return false;
        if (!Intrinsics.areEqual(this.employee, that.employee)) return false;
        if (!Intrinsics.areEqual(this.service, that.service)) return false;
        if (!Intrinsics.areEqual(this.room, that.room)) return false;
        return true;
    }

    public final Service getService() {
        return this.service;
    }

    public final DateTime getStartDate() {
        return this.startDate;
    }

    /**
     * Folds the eight fields in declaration order as h = h * 31 + field, each null giving 0, in
     * int arithmetic that wraps on overflow. With only docId set and its hash 1, the result is
     * 31^7 = 27512614111, which wraps to 1742810335.
     */
    @Override
    public final int hashCode() {
        int result;
        String docId = this.docId;
        int i = 0;
        if (docId == null) {
            result = 0;
        } else {
            result = docId.hashCode();
        }
        int result2 = result * 31;
        ClientKind clientKind = this.docType;
        if (clientKind == null) {
            result = 0;
        } else {
            result = clientKind.hashCode();
        }
        int result3 = (result2 + result) * 31;
        DateTime startDate = this.startDate;
        int result4 = startDate != null ? startDate.hashCode() : 0;
        int result5 = (result3 + result4) * 31;
        DateTime endDate = this.endDate;
        int result6 = endDate != null ? endDate.hashCode() : 0;
        int result7 = (result5 + result6) * 31;
        SimpleData gym = this.gym;
        if (gym == null) {
            // result6 is reused as scratch for gym, employee and service; each branch reassigns it
            // before it is added, so an earlier field's hash never leaks into a later term.
            result6 = 0;
        } else {
            result6 = gym.hashCode();
        }
        int result8 = (result7 + result6) * 31;
        Employee employee = this.employee;
        if (employee == null) {
            result6 = 0;
        } else {
            result6 = employee.hashCode();
        }
        int result9 = (result8 + result6) * 31;
        Service service = this.service;
        if (service == null) {
            result6 = 0;
        } else {
            result6 = service.hashCode();
        }
        int result10 = (result9 + result6) * 31;
        SimpleData room = this.room;
        if (room != null) {
            i = room.hashCode();
        }
        return result10 + i;
    }

    @Override
    public final String toString() {
        // Fields print in declaration order, and null ones appear as the text null through string
        // concatenation.
        return "NearestService(docId=" + this.docId + ", docType=" + this.docType + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", gym=" + this.gym + ", employee=" + this.employee + ", service=" + this.service + ", room=" + this.room + ')';
    }
}
