/*
 * Describes one scheduled session as read from JSON: its timing, service, staff member, gym and
 * room, age and level limits, booking flags, free places, price and external links. No constructor
 * or setter assigns the fields, and callers read them through getters. Several fields, such as
 * serviceKindName, outdoor, externalRefs and paymentDescription, have no getter and appear only in
 * equals, hashCode and toString. equals and hashCode both walk all 26 fields in declaration order,
 * so a new field must go into both at the same position, and into toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import app.models.time.DateTime;

public final class Schedule {

    @SerializedName("docId")
    private String docId;

    @SerializedName("date")
    private DateTime date;

    @SerializedName("startDate")
    private DateTime startDate;

    @SerializedName("endDate")
    private DateTime endDate;

    @SerializedName("service")
    private ScheduleService service;

    @SerializedName("serviceKindName")
    private String serviceKindName;

    /**
     * The booking flags are primitive booleans, so they default to false rather than null. outdoor
     * alone is a boxed Boolean and can stay null.
     */
    @SerializedName("isPreBooked")
    private boolean isPreBooked;

    @SerializedName("isPrePaid")
    private boolean isPrePaid;

    @SerializedName("onlyWithParents")
    private boolean onlyWithParents;

    @SerializedName("onlyMembers")
    private boolean onlyMembers;

    /**
     * duration, the age limits and availablePlaces are primitive ints, so they default to 0 rather
     * than null.
     */
    @SerializedName("duration")
    private int duration;

    @SerializedName("employee")
    private Employee employee;

    @SerializedName("roomName")
    private String roomName;

    @SerializedName("ageMin")
    private int ageMin;

    @SerializedName("ageMax")
    private int ageMax;

    @SerializedName("studentLevel")
    private StudentLevel studentLevel;

    @SerializedName("outdoor")
    private Boolean outdoor;

    @SerializedName("gym")
    private Gym gym;

    @SerializedName("room")
    private Room room;

    @SerializedName("recorded")
    private boolean recorded;

    @SerializedName("canRecord")
    private boolean canRecord;

    @SerializedName("canCancel")
    private boolean canCancel;

    @SerializedName("availablePlaces")
    private int availablePlaces;

    /**
     * price is a boxed Float and may be null. equals compares it through Float.equals, so NaN
     * matches NaN while 0.0f and -0.0f differ.
     */
    @SerializedName("price")
    private Float price;

    /**
     * Compared as a list, so the order of the references matters for equality.
     */
    @SerializedName("externalRefs")
    private ArrayList<ExternalRef> externalRefs;

    @SerializedName("paymentDescription")
    private String paymentDescription;

    public final int getAgeMax() {
        return ageMax;
    }

    public final int getAgeMin() {
        return ageMin;
    }

    /**
     * Returned as read, including 0; nothing here clamps or recomputes it.
     */
    public final int getAvailablePlaces() {
        return availablePlaces;
    }

    /**
     * canCancel and canRecord are plain stored flags; nothing here derives them from the other
     * fields.
     */
    public final boolean isCanCancel() {
        return canCancel;
    }

    public final boolean isCanRecord() {
        return canRecord;
    }

    @Override
    public final boolean equals(Object o) {

        if (this == o)
            return true;
        if (!(o instanceof Schedule))
            return false;

        Schedule schedule = (Schedule) o;

        // Fields are compared in declaration order and the first mismatch returns false. Object
        // fields use null-safe Intrinsics.areEqual, while primitives and studentLevel use direct
        // == and != comparison.
        if (!Intrinsics.areEqual(this.docId, schedule.docId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, schedule.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDate, schedule.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, schedule.endDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.service, schedule.service)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceKindName, schedule.serviceKindName)) {
            return false;
        }
        if (this.isPreBooked != schedule.isPreBooked) {
            return false;
        }
        if (this.isPrePaid != schedule.isPrePaid) {
            return false;
        }
        if (this.onlyWithParents != schedule.onlyWithParents) {
            return false;
        }
        if (this.onlyMembers != schedule.onlyMembers) {
            return false;
        }
        if (this.duration != schedule.duration) {
            return false;
        }
        if (!Intrinsics.areEqual(this.employee, schedule.employee)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roomName, schedule.roomName)) {
            return false;
        }
        if (this.ageMin != schedule.ageMin) {
            return false;
        }
        if (this.ageMax != schedule.ageMax) {
            return false;
        }
        if (this.studentLevel != schedule.studentLevel) {
            return false;
        }
        if (!Intrinsics.areEqual(this.outdoor, schedule.outdoor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gym, schedule.gym)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.room, schedule.room)) {
            return false;
        }
        if (this.recorded != schedule.recorded) {
            return false;
        }
        if (this.canRecord != schedule.canRecord) {
            return false;
        }
        if (this.canCancel != schedule.canCancel) {
            return false;
        }
        if (this.availablePlaces != schedule.availablePlaces) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, schedule.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.externalRefs, schedule.externalRefs)) {
            return false;
        }
        return Intrinsics.areEqual(this.paymentDescription, schedule.paymentDescription);
    }

    public final DateTime getDate() {
        return date;
    }

    public final String getDocId() {
        return docId;
    }

    public final int getDuration() {
        return duration;
    }

    @Override
    public final int hashCode() {

        // docId, date, startDate, endDate, service, employee, studentLevel and gym are
        // dereferenced directly, so hashCode needs them non-null. The other reference fields add 0
        // when null.
        int result = this.docId.hashCode();

        // The formula is the usual chain h = 31*h + field over all fields, split into stages. A
        // stage ending in 31*(...) leaves result already multiplied, so the next stage adds its
        // first field directly, as the isPreBooked term below does.
        result = 31 * (
                31 * (
                        31 * (
                                31 * (
                                        31 * (
                                                31 * result + this.date.hashCode()
                                        ) + this.startDate.hashCode()
                                ) + this.endDate.hashCode()
                        ) + this.service.hashCode()
                ) + (this.serviceKindName == null ? 0 : this.serviceKindName.hashCode())
        );

        // Booleans add 1 or 0, not Boolean.hashCode's 1231 or 1237. With true, false, true this
        // gives 31*(31*(result+1)+0)+1.
        result = 31 * (
                31 * (result
                        + (this.isPreBooked ? 1 : 0))
                        + (this.isPrePaid ? 1 : 0))
                + (this.onlyWithParents ? 1 : 0);

        result = 31 * (
                31 * (
                        31 * (
                                31 * result + (this.onlyMembers ? 1 : 0)
                        ) + Integer.hashCode(this.duration)
                ) + this.employee.hashCode()
        ) + (this.roomName == null ? 0 : this.roomName.hashCode());

        // Integer.hashCode returns the int itself, so ageMin 3 and ageMax 7 give
        // 31*(31*result+3)+7.
        result = 31 * (31 * result
                + Integer.hashCode(this.ageMin))
                + Integer.hashCode(this.ageMax)
        ;

        result = 31 * (
                31 * (
                        31 * (
                                31 * result + this.studentLevel.hashCode()
                        ) + (this.outdoor == null ? 0 :this.outdoor.hashCode())
                ) + this.gym.hashCode()
        ) + (this.room == null ? 0 : this.room.hashCode());

        // Int arithmetic wraps silently on overflow throughout, which keeps the value
        // deterministic for equal objects.
        result = 31 * (
                31 * (
                        31 * (
                                31 * (31 * result + (this.recorded ? 1 : 0)) + (this.canRecord ? 1 : 0)
                        ) + (this.canCancel ? 1 : 0)
                ) + Integer.hashCode(this.availablePlaces)
        );

        // If price, externalRefs and paymentDescription are all null, this stage and the return
        // reduce to 961 times the incoming result.
        result = 31 * (
                31 * (
                        result + (this.price == null ? 0 : this.price.hashCode())
                ) + (this.externalRefs == null ? 0 : this.externalRefs.hashCode())
        );

        return result + (this.paymentDescription == null ? 0 : this.paymentDescription.hashCode());

    }

    public final Employee getEmployee() {
        return employee;
    }

    public final DateTime getEndDate() {
        return endDate;
    }

    public final Gym getGym() {
        return gym;
    }

    public final boolean isOnlyMembers() {
        return onlyMembers;
    }

    public final boolean isOnlyWithParents() {
        return onlyWithParents;
    }

    public final boolean isPreBooked() {
        return isPreBooked;
    }

    public final boolean isPrePaid() {
        return isPrePaid;
    }

    public final boolean isRecorded() {
        return recorded;
    }

    public final Float getPrice() {
        return price;
    }

    public final Room getRoom() {
        return room;
    }

    public final ScheduleService getService() {
        return service;
    }

    public final DateTime getStartDate() {
        return startDate;
    }

    public final StudentLevel getStudentLevel() {
        return studentLevel;
    }

    public final String getRoomName() {
        return roomName;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, with nested objects printed through their own
        // toString.
        return "Schedule(docId=" + this.docId + ", date=" + this.date + ", startDate=" + this.startDate
                + ", endDate=" + this.endDate + ", service=" + this.service + ", serviceKindName="
                + this.serviceKindName + ", isPreBooked=" + this.isPreBooked + ", isPrePaid="
                + this.isPrePaid + ", onlyWithParents=" + this.onlyWithParents + ", onlyMembers="
                + this.onlyMembers + ", duration=" + this.duration + ", employee=" + this.employee
                + ", roomName=" + this.roomName + ", ageMin=" + this.ageMin + ", ageMax=" + this.ageMax
                + ", studentLevel=" + this.studentLevel + ", outdoor=" + this.outdoor + ", gym="
                + this.gym + ", room=" + this.room + ", recorded=" + this.recorded + ", canRecord="
                + this.canRecord + ", canCancel=" + this.canCancel + ", availablePlaces="
                + this.availablePlaces + ", price=" + this.price + ", externalRefs=" + this.externalRefs
                + ", paymentDescription=" + this.paymentDescription + ')';
    }
}
