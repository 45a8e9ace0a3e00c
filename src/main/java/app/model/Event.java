/*
 * Describes one client event from JSON: its services, start and end times, gym, room, specialist,
 * extra process data, the linked document and its type, duration, whether it can be cancelled and
 * related external references. Gson fills the private fields, and the class offers getters only;
 * endDate and externalRefs have none. equals compares all twelve fields and hashCode mixes the
 * same twelve, so the two stay consistent. Returned lists are the stored ones, so changes made
 * through them reach this object.
 */
package app.model;

import app.models.time.DateTime;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

// ДТО событий клиента
public final class Event {

    /**
     * Services of the event; may be null, and hashCode then counts it as 0.
     */
    @SerializedName("serviceList")
    private ArrayList<EventService> serviceList;
    /**
     * Start time; hashCode reads it without a null check, so it must be present.
     */
    @SerializedName("startDate")
    private DateTime startDate;
    /**
     * End time; like startDate it is required non-null by hashCode and has no getter.
     */
    @SerializedName("endDate")
    private DateTime endDate;
    // Краткая информация о зале
    @SerializedName("gym")
    private SimpleData gym;
    // Кабинет в зале
    @SerializedName("room")
    private Room room;
    // Специалист
    @SerializedName("employee")
    private Employee employee;
    // Дополнительные данные процесса
    @SerializedName("additionalParameter")
    private EventParameter additionalParameter;
    // Идентификатор документа
    @SerializedName("docId")
    private String docId;
    // Тип документа
    @SerializedName("docType")
    private ClientKind docType;
    // Продолжительность процесса
    @SerializedName("duration")
    private int duration;
    // Флаг возможности отмены
    @SerializedName("canCancel")
    private boolean canCancel;
    // Список связанных сущностей
    @SerializedName("externalRefs")
    private ArrayList<ExternalRef> externalRefs;

    // Дополнительные данные процесса
    public final EventParameter getAdditionalParameter() {
        return this.additionalParameter;
    }

    // Флаг возможности отмены
    public final boolean getCanCancel() {
        return this.canCancel;
    }

    // Идентификатор документа
    public final String getDocId() {
        return this.docId;
    }

    // Тип документа
    public final ClientKind getDocType() {
        return this.docType;
    }

    // Продолжительность процесса
    public final int getDuration() {
        return this.duration;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof Event)) {
            return false;
        } else {
            Event thatEvent = (Event) that;
            // Object fields are checked with Intrinsics.areEqual, so null matches only null, and
            // lists compare element by element in order.
            if (!Intrinsics.areEqual(this.serviceList, thatEvent.serviceList)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.startDate, thatEvent.startDate)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.endDate, thatEvent.endDate)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gym, thatEvent.gym)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.room, thatEvent.room)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.employee, thatEvent.employee)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.additionalParameter, thatEvent.additionalParameter)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.docId, thatEvent.docId)) {
                return false;
            }
            // docType is compared with !=, that is by reference, just as the primitive duration
            // and canCancel are compared by value.
            if (this.docType != thatEvent.docType) {
                return false;
            }
            if (this.duration != thatEvent.duration) {
                return false;
            }
            if (this.canCancel != thatEvent.canCancel) {
                return false;
            }
            return Intrinsics.areEqual(this.externalRefs, thatEvent.externalRefs);
        }
    }

    // Специалист
    public final Employee getEmployee() {
        return this.employee;
    }

    // Краткая информация о зале
    public final SimpleData getGym() {
        return this.gym;
    }

    // Кабинет в зале
    public final Room getRoom() {
        return this.room;
    }

    @Override
    public final int hashCode() {
        ArrayList<EventService> serviceList = this.serviceList;
        int result = serviceList == null ? 0 : serviceList.hashCode();
        // startDate, endDate, gym, docId and docType are dereferenced directly, so hashing needs
        // them non-null; serviceList, room, employee, additionalParameter and externalRefs may be
        // null and then add 0.
        result = 31 * result + this.startDate.hashCode();
        result = 31 * result + this.endDate.hashCode();
        result = 31 * result + this.gym.hashCode();
        Room room = this.room;
        result = 31 * result + (room == null ? 0 : room.hashCode());
        Employee employee = this.employee;
        result = 31 * result + (employee == null ? 0 : employee.hashCode());
        EventParameter additionalParameter = this.additionalParameter;
        result = 31 * result + (additionalParameter == null ? 0 : additionalParameter.hashCode());
        result = 31 * result + this.docId.hashCode();
        result = 31 * result + this.docType.hashCode();
        result = 31 * result + Integer.hashCode(this.duration);
        // true adds 1 and false adds 0; because the next line multiplies by 31 once more, two
        // events differing only in canCancel end up with hashes exactly 31 apart.
        result = 31 * result + (this.canCancel ? 1 : 0);
        result *= 31;
        ArrayList<ExternalRef> externalRefs = this.externalRefs;
        return result + (externalRefs == null ? 0 : externalRefs.hashCode());
    }

    public final ArrayList<EventService> getServiceList() {
        return this.serviceList;
    }

    public final DateTime getStartDate() {
        return this.startDate;
    }

    @Override
    public final String toString() {
        // Prints all twelve fields in declaration order.
        return "Event(serviceList=" + this.serviceList + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", gym=" + this.gym + ", room=" + this.room + ", employee=" + this.employee + ", additionalParameter=" + this.additionalParameter + ", docId=" + this.docId + ", docType=" + this.docType + ", duration=" + this.duration + ", canCancel=" + this.canCancel + ", externalRefs=" + this.externalRefs + ')';
    }
}
