/*
 * A membership record that Gson fills from one flat JSON object. It holds identity (uid, code,
 * name), state (paymentStatus, status), a validity window, freezing data, an owner, customer, gym
 * and payment-schedule lists, and an upgrade list. Most fields are read through getters. freezing,
 * status and the freezing window also have setters, so a loaded instance can be updated in place.
 * equals compares all twenty-two fields, while hashCode leaves out the four date fields. owner,
 * photo, serviceQuantity, useType and minFreezingAmount have no getter and are read only by
 * equals, hashCode and toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import app.models.time.DateTime;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class Membership {

    @SerializedName("code")
    private String code;

    /**
     * getCustomerList returns this same ArrayList rather than a copy, so a caller's edits change
     * this object's equals and hashCode results.
     */
    @SerializedName("customerList")
    private ArrayList<MembershipCustomer> customerList;

    @SerializedName("duration")
    private Integer duration;

    /**
     * endDate and startDate are compared in equals but are not part of the hash, so two
     * memberships that differ only in dates land in the same bucket yet stay unequal.
     */
    @SerializedName("endDate")
    private DateTime endDate;

    /**
     * Replaced by setFreezing; because it enters hashCode, any change moves the instance to a new
     * hash.
     */
    @SerializedName("freezing")
    private Integer freezing;

    /**
     * Both freezing window dates can be changed through setters without changing the hash.
     */
    @SerializedName("freezingStartDate")
    private DateTime freezingStartDate;

    @SerializedName("freezingEndDate")
    private DateTime freezingEndDate;

    /**
     * A boxed Boolean, so null, meaning no value in the JSON, stays distinct from false; toString
     * prints it under the label freezingPurchase.
     */
    @SerializedName("canPurchaseFreezing")
    private Boolean canPurchaseFreezing;

    /**
     * Returned as the live list by getGymList, like customerList and paymentSchedule.
     */
    @SerializedName("gymList")
    private ArrayList<MembershipGym> gymList;

    @SerializedName("minFreezingAmount")
    private Integer minFreezingAmount;

    @SerializedName("name")
    private String name;

    /**
     * Compared with Intrinsics.areEqual, so its own equals decides whether two memberships match.
     */
    @SerializedName("owner")
    private SimpleData owner;

    @SerializedName("paymentSchedule")
    private ArrayList<MembershipPaymentSchedule> paymentSchedule;

    @SerializedName("paymentStatus")
    private PaymentStatus paymentStatus;

    @SerializedName("photo")
    private String photo;

    @SerializedName("serviceQuantity")
    private Integer serviceQuantity;

    @SerializedName("shortDescription")
    private String shortDescription;

    @SerializedName("startDate")
    private DateTime startDate;

    /**
     * Replaced by setStatus; it enters hashCode, so changing it changes the hash.
     */
    @SerializedName("status")
    private SubscriptionStatus status;

    @SerializedName("uid")
    private String uid;

    @SerializedName("upgradeList")
    private ArrayList<String> upgradeList;

    /**
     * Compared with == in equals, as are paymentStatus and status.
     */
    @SerializedName("useType")
    private UsageMode useType;

    public final String getCode() {
        return this.code;
    }

    public final ArrayList<MembershipCustomer> getCustomerList() {
        return this.customerList;
    }

    public final Integer getDuration() {
        return this.duration;
    }

    public final DateTime getEndDate() {
        return this.endDate;
    }

    public final Integer getFreezing() {
        return this.freezing;
    }

    public final DateTime getFreezingStartDate() {
        return this.freezingStartDate;
    }

    public final DateTime getFreezingEndDate() {
        return this.freezingEndDate;
    }

    public final Boolean getCanPurchaseFreezing() {
        return this.canPurchaseFreezing;
    }

    public final ArrayList<MembershipGym> getGymList() {
        return this.gymList;
    }

    public final String getName() {
        return this.name;
    }

    public final ArrayList<MembershipPaymentSchedule> getPaymentSchedule() {
        return this.paymentSchedule;
    }

    public final PaymentStatus getPaymentStatus() {
        return this.paymentStatus;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    public final DateTime getStartDate() {
        return this.startDate;
    }

    public final SubscriptionStatus getStatus() {
        return this.status;
    }

    public final String getUid() {
        return this.uid;
    }

    public final ArrayList<String> getUpgradeList() {
        return this.upgradeList;
    }

    /**
     * Changing freezing alters hashCode; take the instance out of any hash-based set or map before
     * calling this and put it back afterwards.
     */
    public final void setFreezing(Integer freezing) {
        this.freezing = freezing;
    }

    /**
     * Changes the hash just as setFreezing does, so the same rule about hash-based collections
     * applies.
     */
    public final void setStatus(SubscriptionStatus subscriptionStatus) {
        this.status = subscriptionStatus;
    }

    /**
     * The freezing window is not hashed, so this setter and setFreezingEndDate leave the hash as
     * it was, though equals results may change.
     */
    public final void setFreezingStartDate(DateTime dateTime) {
        this.freezingStartDate = dateTime;
    }

    public final void setFreezingEndDate(DateTime dateTime) {
        this.freezingEndDate = dateTime;
    }

    /**
     * Fields are checked in the same order hashCode folds them. Intrinsics.areEqual treats two
     * nulls as equal and otherwise calls equals, and the first mismatch stops the chain.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Membership)) {
            return false;
        }
        Membership obj2 = (Membership) obj;
        return Intrinsics.areEqual(this.uid, obj2.uid) && Intrinsics.areEqual(this.code, obj2.code) && Intrinsics.areEqual(this.name, obj2.name) && Intrinsics.areEqual(this.shortDescription, obj2.shortDescription) && this.paymentStatus == obj2.paymentStatus && this.status == obj2.status && Intrinsics.areEqual(this.duration, obj2.duration) && Intrinsics.areEqual(this.startDate, obj2.startDate) && Intrinsics.areEqual(this.endDate, obj2.endDate) && Intrinsics.areEqual(this.freezing, obj2.freezing) && Intrinsics.areEqual(this.freezingStartDate, obj2.freezingStartDate) && Intrinsics.areEqual(this.freezingEndDate, obj2.freezingEndDate) && Intrinsics.areEqual(this.canPurchaseFreezing, obj2.canPurchaseFreezing) && Intrinsics.areEqual(this.owner, obj2.owner) && Intrinsics.areEqual(this.customerList, obj2.customerList) && Intrinsics.areEqual(this.gymList, obj2.gymList) && Intrinsics.areEqual(this.serviceQuantity, obj2.serviceQuantity) && Intrinsics.areEqual(this.paymentSchedule, obj2.paymentSchedule) && Intrinsics.areEqual(this.photo, obj2.photo) && this.useType == obj2.useType && Intrinsics.areEqual(this.minFreezingAmount, obj2.minFreezingAmount) && Intrinsics.areEqual(this.upgradeList, obj2.upgradeList);
    }

    /**
     * Each step computes h = (h + fieldHash) * 31, with null counted as 0, and int overflow wraps.
     * With every field null the result is 0. With only uid set it is uid.hashCode() * 31^21, since
     * twenty-one multiplies follow uid before upgradeList is added.
     */
    public int hashCode() {
        String str = this.uid;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.code;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.name;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.shortDescription;
        int iHashCode4 = (iHashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        PaymentStatus paymentStatus = this.paymentStatus;
        int iHashCode5 = (iHashCode4 + (paymentStatus == null ? 0 : paymentStatus.hashCode())) * 31;
        SubscriptionStatus subscriptionStatus = this.status;
        int iHashCode6 = (iHashCode5 + (subscriptionStatus == null ? 0 : subscriptionStatus.hashCode())) * 31;
        Integer num = this.duration;
        int iHashCode7 = (iHashCode6 + (num == null ? 0 : num.hashCode())) * 31;
        // The date fields add nothing to the hash.
        int iHashCode8 = (iHashCode7 + 0) * 31;
        int iHashCode9 = (iHashCode8 + 0) * 31;
        Integer num2 = this.freezing;
        int iHashCode10 = (iHashCode9 + (num2 == null ? 0 : num2.hashCode())) * 31;
        int iHashCode11 = (iHashCode10 + 0) * 31;
        int iHashCode12 = (iHashCode11 + 0) * 31;
        Boolean bool = this.canPurchaseFreezing;
        int iHashCode13 = (iHashCode12 + (bool == null ? 0 : bool.hashCode())) * 31;
        SimpleData simpleData = this.owner;
        int iHashCode14 = (iHashCode13 + (simpleData == null ? 0 : simpleData.hashCode())) * 31;
        ArrayList<MembershipCustomer> arrayList = this.customerList;
        int iHashCode15 = (iHashCode14 + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        ArrayList<MembershipGym> arrayList2 = this.gymList;
        int iHashCode16 = (iHashCode15 + (arrayList2 == null ? 0 : arrayList2.hashCode())) * 31;
        Integer num3 = this.serviceQuantity;
        int iHashCode17 = (iHashCode16 + (num3 == null ? 0 : num3.hashCode())) * 31;
        ArrayList<MembershipPaymentSchedule> arrayList3 = this.paymentSchedule;
        int iHashCode18 = (iHashCode17 + (arrayList3 == null ? 0 : arrayList3.hashCode())) * 31;
        String str5 = this.photo;
        int iHashCode19 = (iHashCode18 + (str5 == null ? 0 : str5.hashCode())) * 31;
        UsageMode usageMode = this.useType;
        int iHashCode20 = (iHashCode19 + (usageMode == null ? 0 : usageMode.hashCode())) * 31;
        Integer num4 = this.minFreezingAmount;
        int iHashCode21 = (iHashCode20 + (num4 == null ? 0 : num4.hashCode())) * 31;
        ArrayList<String> arrayList4 = this.upgradeList;
        return iHashCode21 + (arrayList4 != null ? arrayList4.hashCode() : 0);
    }

    /**
     * Prints fields in equals order and also includes the dates that the hash skips. The last
     * value, upgradeList, is passed to FormatHelper.close together with the closing parenthesis.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("Membership(uid=");
        sb.append(this.uid);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", shortDescription=");
        sb.append(this.shortDescription);
        sb.append(", paymentStatus=");
        sb.append(this.paymentStatus);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", startDate=");
        sb.append(this.startDate);
        sb.append(", endDate=");
        sb.append(this.endDate);
        sb.append(", freezing=");
        sb.append(this.freezing);
        sb.append(", freezingStartDate=");
        sb.append(this.freezingStartDate);
        sb.append(", freezingEndDate=");
        sb.append(this.freezingEndDate);
        sb.append(", freezingPurchase=");
        sb.append(this.canPurchaseFreezing);
        sb.append(", owner=");
        sb.append(this.owner);
        sb.append(", customerList=");
        sb.append(this.customerList);
        sb.append(", gymList=");
        sb.append(this.gymList);
        sb.append(", serviceQuantity=");
        sb.append(this.serviceQuantity);
        sb.append(", paymentSchedule=");
        sb.append(this.paymentSchedule);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", useType=");
        sb.append(this.useType);
        sb.append(", minFreezingAmount=");
        sb.append(this.minFreezingAmount);
        sb.append(", upgradeList=");
        return app.models.time.FormatHelper.close(sb, this.upgradeList, ')');
    }
}
