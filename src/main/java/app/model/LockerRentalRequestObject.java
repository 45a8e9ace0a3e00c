/*
 * Carries the four values of a locker rental request, written to JSON under the keys gymId,
 * roomId, type and lockerId. equals, hashCode and toString each read the fields in the same order.
 * A field added here needs a step in all three, or two requests differing only in it would compare
 * equal.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fields are final and set only in the constructor.
 */
public final class LockerRentalRequestObject {

    @SerializedName("gymId")
    private final String gymId;

    @SerializedName("roomId")
    private final String roomId;

    @SerializedName("type")
    private final StorageType type;

    @SerializedName("lockerId")
    private final String lockerId;

    /**
     * No argument is checked, so any of the four may be null; equals and hashCode both accept null
     * in every field.
     */
    public LockerRentalRequestObject(String gymId, String roomId, StorageType type, String lockerId) {
        this.gymId = gymId;
        this.roomId = roomId;
        this.type = type;
        this.lockerId = lockerId;
    }

    @Override
    public boolean equals(Object other) {
        if(this==other) return true;
        if(!(other instanceof LockerRentalRequestObject)) return false;
        LockerRentalRequestObject lockerRentalRequestObject = (LockerRentalRequestObject) other;
        if(!Intrinsics.areEqual(this.gymId,lockerRentalRequestObject.gymId)) return false;
        if(!Intrinsics.areEqual(this.roomId,lockerRentalRequestObject.roomId)) return false;
        // type is compared by identity. The other three fields use null-safe equals.
        if(this.type!=lockerRentalRequestObject.type) return false;
        if(!Intrinsics.areEqual(this.lockerId,lockerRentalRequestObject.lockerId)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        // Any field may be null and then adds 0, so all null gives 0. lockerId = "a" alone gives
        // 97, because the last field is not multiplied by 31.
        String gymId = this.gymId;
        // Example: gymId "a" with the rest null gives 97 * 31 = 3007, then 93217, then 2889727,
        // which is returned. Larger values wrap around as int arithmetic does.
        int i = (gymId == null ? 0 : gymId.hashCode()) * 31;
        String roomId = this.roomId;
        int i2 = (i + (roomId == null ? 0 : roomId.hashCode())) * 31;
        StorageType storageType = this.type;
        // An enum's hashCode is its identity hash, which can change between runs, so this result
        // must not be stored or sent anywhere.
        int i3 = (i2 + (storageType == null ? 0 : storageType.hashCode())) * 31;
        String lockerId = this.lockerId;
        int i4 = i3 + (lockerId != null ? lockerId.hashCode() : 0);
        return i4;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LockerRentalRequestObject(gymId=");
        sb.append(this.gymId);
        sb.append(", roomId=");
        sb.append(this.roomId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", lockerId=");
        return app.models.time.FormatHelper.close(sb, this.lockerId, ')');
    }



}
