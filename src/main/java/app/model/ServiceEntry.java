/*
 * Describes a bookable service: uid, name, short description, entry type, duration, employee kind,
 * photo and price. The public constructor sets only uid and entryType and leaves the other six
 * fields null. Getters expose every field, and equality and hashing cover all eight with null-safe
 * checks.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceEntry {
    @SerializedName("uid")
    private final String uid;

    @SerializedName("name")
    private final String name;

    @SerializedName("shortDescription")
    private final String shortDescription;

    /**
     * Typed as EntryType, whose none constant is a real value distinct from a null field.
     */
    @SerializedName("entryType")
    private final EntryType entryType;

    @SerializedName("duration")
    private final Integer duration;

    @SerializedName("employeeKind")
    private final String employeeKind;

    @SerializedName("photo")
    private final String photo;

    @SerializedName("price")
    private final Float price;

    /**
     * Two entries built here compare equal exactly when uid and entryType match, since every other
     * field is null on both.
     */
    public ServiceEntry(String uid, EntryType entryType) {
        this.uid = uid;
        this.name = null;
        this.shortDescription = null;
        this.entryType = entryType;
        this.duration = null;
        this.employeeKind = null;
        this.photo = null;
        this.price = null;
    }

    public final Integer getDuration() {
        return this.duration;
    }

    public final String getEmployeeKind() {
        return this.employeeKind;
    }

    public final EntryType getEntryType() {
        return this.entryType;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final Float getPrice() {
        return this.price;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    public final String getUid() {
        return this.uid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ServiceEntry)) {
                return false;
            }
            ServiceEntry serviceEntry = (ServiceEntry) obj;
            if (!Intrinsics.areEqual(this.uid, serviceEntry.uid)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, serviceEntry.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.shortDescription, serviceEntry.shortDescription)) {
                return false;
            }
            // Enum constants are single instances, so identity comparison works, and two null
            // entry types count as equal.
            if (this.entryType != serviceEntry.entryType) {
                return false;
            }
            if (!Intrinsics.areEqual(this.duration, serviceEntry.duration)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.employeeKind, serviceEntry.employeeKind)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.photo, serviceEntry.photo)) {
                return false;
            }
            // Float.equals compares bit patterns, so 0.0f and -0.0f differ while NaN equals NaN.
            if (!Intrinsics.areEqual(this.price, serviceEntry.price)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // uid's hash is multiplied by 31 seven times before price is added, and an entry with
        // every field null hashes to 0; the entryType contribution is identity based and can
        // differ between runs.
        int hashCode = (this.uid == null ? 0 : this.uid.hashCode()) * 31;
        String name = this.name;
        int priceHash = 0;
        int withName = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        String shortDescription = this.shortDescription;
        int withShortDescription = (withName + (shortDescription == null ? 0 : shortDescription.hashCode())) * 31;
        EntryType entryType = this.entryType;
        int withEntryType = (withShortDescription + (entryType == null ? 0 : entryType.hashCode())) * 31;
        Integer duration = this.duration;
        int withDuration = (withEntryType + (duration == null ? 0 : duration.hashCode())) * 31;
        String employeeKind = this.employeeKind;
        int withEmployeeKind = (withDuration + (employeeKind == null ? 0 : employeeKind.hashCode())) * 31;
        String photo = this.photo;
        int withPhoto = (withEmployeeKind + (photo == null ? 0 : photo.hashCode())) * 31;
        Float price = this.price;
        // price is the last field, so its hash, derived from the float's bit pattern, is added
        // without a multiplier.
        if (price != null) {
            priceHash = price.hashCode();
        }
        return withPhoto + priceHash;
    }

    @Override
    public final String toString() {
        String uid = this.uid;
        String name = this.name;
        String shortDescription = this.shortDescription;
        EntryType entryType = this.entryType;
        Integer duration = this.duration;
        String employeeKind = this.employeeKind;
        String photo = this.photo;
        Float price = this.price;
        StringBuilder builder = new StringBuilder("ServiceEntry(uid=");
        builder.append(uid);
        builder.append(", name=");
        builder.append(name);
        builder.append(", shortDescription=");
        builder.append(shortDescription);
        builder.append(", entryType=");
        builder.append(entryType);
        builder.append(", duration=");
        builder.append(duration);
        builder.append(", employeeKind=");
        builder.append(employeeKind);
        builder.append(", photo=");
        builder.append(photo);
        builder.append(", price=");
        builder.append(price);
        builder.append(")");
        return builder.toString();
    }
}
