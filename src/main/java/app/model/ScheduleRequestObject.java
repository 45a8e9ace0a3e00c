/*
 * Builds a schedule query for a set of gyms over a date range, optionally narrowed by service,
 * trainer and document identifiers, for Gson to write under the listed keys. The main constructor
 * takes a bit mask that can null out the three optional identifiers before they are stored.
 * Equality and hashing cover all six fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Запрос на расписание
 *
 * @property gymList Идентификаторы залов
 * @property startDate Дата начала периода
 * @property endDate Дата окончания периода
 * @property serviceDescriptionId Идентификатор услуги
 * @property employeeId Идентификатор тренера
 * @property docId Идентификатор документа
 */
public final class ScheduleRequestObject {
    /**
     * Gson writes this list as a JSON array of gym identifiers.
     */
    @SerializedName("gymList")
    private final ArrayList<String> gymList;
    /**
     * Dates are kept as strings and sent as given. Nothing parses them or checks their order, so
     * the caller decides the format and keeps start before end.
     */
    @SerializedName("startDate")
    private final String startDate;
    @SerializedName("endDate")
    private final String endDate;
    @SerializedName("serviceDescriptionId")
    private final String serviceDescriptionId;
    @SerializedName("employeeId")
    private final String employeeId;
    @SerializedName("docId")
    private final String docId;

    /**
     * Only bits 8, 16 and 32 of defaultsMask are read; other bits have no effect, and gymList,
     * startDate and endDate are always stored as passed. Example: mask 24 (8 | 16) clears
     * serviceDescriptionId and employeeId but keeps docId.
     */
    public ScheduleRequestObject(ArrayList<String> gymList, String startDate, String endDate, String serviceDescriptionId, String employeeId, String docId, int defaultsMask) {
        // a set bit in defaultsMask replaces the matching optional argument with null
        serviceDescriptionId = (defaultsMask & 8) != 0 ? null : serviceDescriptionId;
        employeeId = (defaultsMask & 16) != 0 ? null : employeeId;
        docId = (defaultsMask & 32) != 0 ? null : docId;
        this.gymList = gymList;
        this.startDate = startDate;
        this.endDate = endDate;
        this.serviceDescriptionId = serviceDescriptionId;
        this.employeeId = employeeId;
        this.docId = docId;
    }

    public ScheduleRequestObject() {
        throw null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleRequestObject)) {
            return false;
        }
        ScheduleRequestObject scheduleRequestObject = (ScheduleRequestObject) obj;
        if (!Intrinsics.areEqual(this.gymList, scheduleRequestObject.gymList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDate, scheduleRequestObject.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, scheduleRequestObject.endDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceDescriptionId, scheduleRequestObject.serviceDescriptionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.employeeId, scheduleRequestObject.employeeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.docId, scheduleRequestObject.docId)) {
            return false;
        }
        return true;
    }

    /**
     * Folds gymList, startDate, endDate, then the three optional ids, with factor 31. The first
     * three must be non-null, while a null optional id counts as 0. ArrayList.hashCode depends on
     * element order, so ["a","b"] and ["b","a"] hash differently and are also unequal.
     */
    public final int hashCode() {
        int datesHash = (this.endDate.hashCode() + (this.startDate.hashCode() + this.gymList.hashCode() * 31) * 31) * 31;
        String serviceDescriptionId = this.serviceDescriptionId;
        int hashCode = (datesHash + (serviceDescriptionId == null ? 0 : serviceDescriptionId.hashCode())) * 31;
        String employeeId = this.employeeId;
        int employeeHash = (hashCode + (employeeId == null ? 0 : employeeId.hashCode())) * 31;
        String docId = this.docId;
        int docIdHash = 0;
        if (docId != null) {
            docIdHash = docId.hashCode();
        }
        return employeeHash + docIdHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ScheduleRequestObject(gymList=");
        builder.append(this.gymList);
        builder.append(", startDate=");
        builder.append(this.startDate);
        builder.append(", endDate=");
        builder.append(this.endDate);
        builder.append(", serviceDescriptionId=");
        builder.append(this.serviceDescriptionId);
        builder.append(", employeeId=");
        builder.append(this.employeeId);
        builder.append(", docId=");
        builder.append(this.docId);
        builder.append(')');
        return builder.toString();
    }
}
