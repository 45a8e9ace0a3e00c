/*
 * Describes one storage unit read from JSON: its gym and room as SimpleData, a uid, a name, a
 * StorageType and a start and end DateTime. Fields come only from reflective deserialization.
 * equals compares all seven null-safely, while hashCode needs five of them to be present.
 */
package app.model;

import app.models.time.DateTime;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Locker {

    @SerializedName("gym")
    private SimpleData gym;

    @SerializedName("room")
    private SimpleData room;

    @SerializedName("uid")
    private String uid;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private StorageType type;

    @SerializedName("startDate")
    private DateTime startDate;

    @SerializedName("endDate")
    private DateTime endDate;

    public final DateTime getEndDate() {
        return this.endDate;
    }

    public final SimpleData getGym() {
        return this.gym;
    }

    public final String getName() {
        return this.name;
    }

    public final SimpleData getRoom() {
        return this.room;
    }

    public final StorageType getType() {
        return this.type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Locker)) {
            return false;
        }
        Locker locker = (Locker) obj;
        if (!Intrinsics.areEqual(this.gym, locker.gym)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.room, locker.room)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uid, locker.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, locker.name)) {
            return false;
        }
        // Enum constants are singletons, so an identity check is enough and is also null-safe.
        if (this.type != locker.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDate, locker.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, locker.endDate)) {
            return false;
        }
        return true;
    }

    public final String getUid() {
        return this.uid;
    }

    /**
     * Throws NullPointerException if gym, room or type is null; uid and name are folded in through
     * FormatHelper.hashStep with multiplier 31.
     */
    public final int hashCode() {
        int result = this.gym.hashCode() * 31;
        result = (this.room.hashCode() + result) * 31;
        result = app.models.time.FormatHelper.hashStep(this.uid, result, 31);
        result = app.models.time.FormatHelper.hashStep(this.name, result, 31);
        result = (this.type.hashCode() + result) * 31;
        // the dates must be present but add nothing to the hash
        this.startDate.hashCode();
        this.endDate.hashCode();
        // With both date slots at 0, this reduces to the running value times 31: one multiply for
        // the endDate slot, then its 0 is added last.
        return (result + 0) * 31 + 0;
    }

    /**
     * Null fields print as "null"; SimpleData, StorageType and DateTime supply their own toString
     * output.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Locker(gym=");
        sb.append(this.gym);
        sb.append(", room=");
        sb.append(this.room);
        sb.append(", uid=");
        sb.append(this.uid);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", startDate=");
        sb.append(this.startDate);
        sb.append(", endDate=");
        sb.append(this.endDate);
        sb.append(')');
        return sb.toString();
    }
}
