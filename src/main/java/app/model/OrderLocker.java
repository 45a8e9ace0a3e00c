/*
 * Carries a locker order: the gym, service, duration, locker and start time. Unlike the other
 * models it is built through its constructor and its fields are final, so an instance does not
 * change after creation. It has no getters; the values show only through equals, hashCode,
 * toString and the annotated JSON names. equals and hashCode cover all five fields and accept null
 * in each.
 */
package app.model;

import app.models.time.DateTime;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OrderLocker {

    @SerializedName("gymId")
    private final String gymId;
    @SerializedName("serviceId")
    private final String serviceId;
    @SerializedName("duration")
    private final Integer duration;
    @SerializedName("lockerId")
    private final String lockerId;
    @SerializedName("startDate")
    private final DateTime startDate;

    /**
     * Stores the arguments as given with no checks, so any of them may be null.
     */
    public OrderLocker(String gymId, String serviceId, Integer duration, String lockerId,
                       DateTime startDate) {
        this.gymId = gymId;
        this.serviceId = serviceId;
        this.duration = duration;
        this.lockerId = lockerId;
        this.startDate = startDate;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OrderLocker)) {
            return false;
        } else {
            OrderLocker closet = (OrderLocker) object;
            // Each field is checked with Intrinsics.areEqual in declaration order, so null matches
            // only null.
            if (!Intrinsics.areEqual(this.gymId, closet.gymId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.serviceId, closet.serviceId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.duration, closet.duration)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.lockerId, closet.lockerId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.startDate, closet.startDate);
            }
        }
    }

    @Override
    public final int hashCode() {
        // text is reused for the three String fields. Example: only duration set to 3 gives 0, 0,
        // 0, then 93, then 2883, and 2883 is returned.
        String text = this.gymId;
        int startDateHash = 0;
        int result = text == null ? 0 : text.hashCode();
        result *= 31;
        text = this.serviceId;
        int partial = (result + (text == null ? 0 : text.hashCode())) * 31;
        Integer duration = this.duration;
        result = (partial + (duration == null ? 0 : Integer.hashCode(duration))) * 31;
        text = this.lockerId;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        DateTime startDate = this.startDate;
        if (startDate != null) {
            startDateHash = startDate.hashCode();
        }

        return result + startDateHash;
    }

    @Override
    public final String toString() {
        return "OrderLocker(gymId=" + this.gymId + ", serviceId=" + this.serviceId + ", duration=" + this.duration + ", lockerId=" + this.lockerId + ", startDate=" + this.startDate + ')';
    }
}
