/*
 * A sport package as Gson reads it: identity and descriptive strings, an end date, service and
 * reserve counts, lists of gyms, services, customers and reserves, an amount, and two enum
 * statuses. Equality covers all fifteen fields. hashCode leaves the end date out and never calls
 * DateTime.hashCode; equal packages still hash alike because leaving a field out only drops one
 * term. Getters cover most fields, but code, shortDescription and reserveQuantity have none and
 * show up only through equals, hashCode and toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import app.models.time.DateTime;

import java.util.ArrayList;

public final class SportPackage {

    @SerializedName("uid")
    private String uid;

    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private String code;

    @SerializedName("shortDescription")
    private String shortDescription;

    @SerializedName("photo")
    private String photo;

    @SerializedName("endDate")
    private DateTime endDate;

    @SerializedName("serviceQuantity")
    private Integer serviceQuantity;

    @SerializedName("gymList")
    private ArrayList<MembershipGym> gymList;

    @SerializedName("serviceList")
    private ArrayList<PackageService> serviceList;

    @SerializedName("status")
    private SubscriptionStatus status;

    @SerializedName("amount")
    private Float amount;

    @SerializedName("customerList")
    private ArrayList<MembershipCustomer> customerList;

    @SerializedName("paymentStatus")
    private SportPackagePaymentStatus paymentStatus;

    @SerializedName("reserve")
    private ArrayList<PackageReserve> reserve;

    @SerializedName("reserveQuantity")
    private Integer reserveQuantity;

    public final Float getAmount() {
        return this.amount;
    }

    public final ArrayList<MembershipCustomer> getCustomerList() {
        return this.customerList;
    }

    public final DateTime getEndDate() {
        return this.endDate;
    }

    public final ArrayList<MembershipGym> getGymList() {
        return this.gymList;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SportPackage)) {
            return false;
        }
        SportPackage that = (SportPackage) object;
        // Fields are compared in declaration order with Intrinsics.areEqual, where two nulls are
        // equal, and the first difference returns false.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.uid, that.uid)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.code, that.code)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.shortDescription, that.shortDescription)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.photo, that.photo)) {
            return false;
        }
        // endDate counts for equality through DateTime.equals, even though the hash ignores it.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.endDate, that.endDate)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.serviceQuantity, that.serviceQuantity)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.gymList, that.gymList)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.serviceList, that.serviceList)) {
            return false;
        }
        // status and paymentStatus are enums, so identity comparison is exact and two nulls count
        // as equal.
        if (this.status != that.status) {
            return false;
        }
        // Float.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 are different
        // amounts.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.amount, that.amount)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.customerList, that.customerList)) {
            return false;
        }
        if (this.paymentStatus != that.paymentStatus) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.reserve, that.reserve)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.reserveQuantity, that.reserveQuantity)) {
            return false;
        }
        return true;
    }

    public final SportPackagePaymentStatus getPaymentStatus() {
        return this.paymentStatus;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final ArrayList<PackageReserve> getReserve() {
        return this.reserve;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the order equals checks them, with multiplier 31 and null counted
        // as 0. Example: with only reserveQuantity 2 set, the result is 2. With only photo set to
        // hash h, the result is h * 31^10 wrapped to int, because ten multiplying steps follow it.
        int hash = (this.uid == null ? 0 : this.uid.hashCode()) * 31;
        hash = (hash + (this.name == null ? 0 : this.name.hashCode())) * 31;
        hash = (hash + (this.code == null ? 0 : this.code.hashCode())) * 31;
        hash = (hash + (this.shortDescription == null ? 0 : this.shortDescription.hashCode())) * 31;
        hash = (hash + (this.photo == null ? 0 : this.photo.hashCode())) * 31;
        // endDate always contributes 0 to the hash
        hash = (hash + 0) * 31;
        hash = (hash + (this.serviceQuantity == null ? 0 : this.serviceQuantity.hashCode())) * 31;
        hash = (hash + (this.gymList == null ? 0 : this.gymList.hashCode())) * 31;
        hash = (hash + (this.serviceList == null ? 0 : this.serviceList.hashCode())) * 31;
        hash = (hash + (this.status == null ? 0 : this.status.hashCode())) * 31;
        // Float.hashCode is built from the bit pattern, which keeps it in line with Float.equals
        // above.
        hash = (hash + (this.amount == null ? 0 : this.amount.hashCode())) * 31;
        hash = (hash + (this.customerList == null ? 0 : this.customerList.hashCode())) * 31;
        hash = (hash + (this.paymentStatus == null ? 0 : this.paymentStatus.hashCode())) * 31;
        hash = (hash + (this.reserve == null ? 0 : this.reserve.hashCode())) * 31;
        Integer num = this.reserveQuantity;
        return hash + (num != null ? num.hashCode() : 0);
    }

    public final ArrayList<PackageService> getServiceList() {
        return this.serviceList;
    }

    public final Integer getServiceQuantity() {
        return this.serviceQuantity;
    }

    public final SubscriptionStatus getStatus() {
        return this.status;
    }

    public final String getUid() {
        return this.uid;
    }

    @Override
    public final String toString() {
        // The printed label is Package( rather than the class name, and the end date appears
        // through DateTime.toString.
        return "Package(uid=" + this.uid + ", name=" + this.name + ", code=" + this.code + ", shortDescription=" + this.shortDescription + ", photo=" + this.photo + ", endDate=" + this.endDate + ", serviceQuantity=" + this.serviceQuantity + ", gymList=" + this.gymList + ", serviceList=" + this.serviceList + ", status=" + this.status + ", amount=" + this.amount + ", customerList=" + this.customerList + ", paymentStatus=" + this.paymentStatus + ", reserve=" + this.reserve + ", reserveQuantity=" + this.reserveQuantity + ")";
    }
}
