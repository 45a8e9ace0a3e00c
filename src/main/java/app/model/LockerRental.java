/*
 * Holds one rental read from JSON: a uid, a name, a storage type, a price with its period unit, a
 * start and end DateTime, and a service id. All fields are nullable and no code in this class
 * assigns them. Getters expose every field except the storage type. equals compares all eight
 * fields, with the two enums compared by identity, while hashCode covers all of them except the
 * two dates.
 */
package app.model;

import app.models.time.FormatHelper;
import app.models.time.DateTime;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class LockerRental {
    @SerializedName("uid")
    private String uid;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private StorageType type;
    @SerializedName("price")
    private Float price;
    @SerializedName("priceType")
    private PeriodUnit priceType;
    @SerializedName("startDate")
    private DateTime startDate;
    @SerializedName("endDate")
    private DateTime endDate;
    @SerializedName("serviceId")
    private String serviceId;

    public final DateTime getEndDate() {
        return this.endDate;
    }

    public final String getName() {
        return this.name;
    }

    public final Float getPrice() {
        return this.price;
    }

    public final PeriodUnit getPriceType() {
        return this.priceType;
    }

    public final String getServiceId() {
        return this.serviceId;
    }

    public final DateTime getStartDate() {
        return this.startDate;
    }

    public final String getUid() {
        return this.uid;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LockerRental)) {
            return false;
        }
        LockerRental lockerRental = (LockerRental) obj;
        // Fields are compared in declaration order and the first mismatch returns false;
        // Intrinsics.areEqual lets two nulls match, and the enum fields use != because each enum
        // constant is a single instance.
        if (!Intrinsics.areEqual(this.uid, lockerRental.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, lockerRental.name)) {
            return false;
        }
        if (this.type != lockerRental.type) {
            return false;
        }
        // Float equality goes through Float.equals, so two NaN prices count as equal while 0.0 and
        // -0.0 do not.
        if (!Intrinsics.areEqual(this.price, lockerRental.price)) {
            return false;
        }
        if (this.priceType != lockerRental.priceType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDate, lockerRental.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, lockerRental.endDate)) {
            return false;
        }
        return Intrinsics.areEqual(this.serviceId, lockerRental.serviceId);
    }

    public final int hashCode() {
        String uid = this.uid;
        // A rental with every field null hashes to 0, since each null term adds 0 before the
        // multiply by 31.
        int uidHash = (uid == null ? 0 : uid.hashCode()) * 31;
        String name = this.name;
        int nameHash = (uidHash + (name == null ? 0 : name.hashCode())) * 31;
        StorageType storageType = this.type;
        int typeHash = (nameHash + (storageType == null ? 0 : storageType.hashCode())) * 31;
        Float price = this.price;
        int priceHash = (typeHash + (price == null ? 0 : price.hashCode())) * 31;
        PeriodUnit priceType = this.priceType;
        int priceTypeHash = (priceHash + (priceType == null ? 0 : priceType.hashCode())) * 31;
        // the start and end dates add nothing to the hash
        int startDateHash = priceTypeHash * 31;
        // Leaving the dates out stays consistent with equals: equal rentals share every hashed
        // field and so hash alike, while rentals that differ only in their dates share a hash.
        int endDateHash = startDateHash * 31;
        String serviceId = this.serviceId;
        return endDateHash + (serviceId != null ? serviceId.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("LockerRental(uid=");
        builder.append(this.uid);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", priceType=");
        builder.append(this.priceType);
        builder.append(", startDate=");
        builder.append(this.startDate);
        builder.append(", endDate=");
        builder.append(this.endDate);
        builder.append(", serviceId=");
        // Unlike the hash, the text lists all eight fields, dates included, in declaration order;
        // the last value goes to FormatHelper.close with the closing parenthesis.
        return FormatHelper.close(builder, this.serviceId, ')');
    }
}
