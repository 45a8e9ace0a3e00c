/*
 * Carries the details of one membership price item: the full description, photos, payment schedule
 * and plan, services, gift groups, gyms, availability and discounts. The class has getters but no
 * setters, so after parsing its content changes only through the lists the getters hand out.
 * equals and hashCode both read all nine fields in declaration order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Populated by Gson. Every field is an object, so any absent key leaves that field null.
 */
public final class MembershipPriceItemInfo {

    @SerializedName("fullDescription")
    private String fullDescription;

    @SerializedName("photoList")
    private ArrayList<String> photoList;

    @SerializedName("paymentSchedule")
    private ArrayList<MembershipPriceItemPaymentSchedule> paymentSchedule;

    @SerializedName("paymentType")
    private PaymentPlan paymentType;

    @SerializedName("serviceList")
    private ArrayList<MembershipService> serviceList;

    @SerializedName("giftList")
    private ArrayList<MembershipPriceItemGiftGroup> giftList;

    @SerializedName("gymList")
    private ArrayList<MembershipGym> gymList;

    @SerializedName("available")
    private Boolean available;

    @SerializedName("discountList")
    private ArrayList<String> discountList;

    /**
     * Boxed: null means the key was absent, which callers must tell apart from false.
     */
    public final Boolean getAvailable() {
        return available;
    }

    public final ArrayList<String> getDiscountList() {
        // Returns the field itself, not a copy, like the other list getters. Changing the list
        // changes what equals and hashCode see for this object.
        return discountList;
    }

    public final String getFullDescription() {
        return fullDescription;
    }

    public final ArrayList<MembershipPriceItemGiftGroup> getGiftList() {
        return giftList;
    }

    public final ArrayList<MembershipGym> getGymList() {
        return gymList;
    }

    public final ArrayList<MembershipPriceItemPaymentSchedule> getPaymentSchedule() {
        return paymentSchedule;
    }

    public final PaymentPlan getPaymentType() {
        return paymentType;
    }

    public final ArrayList<MembershipService> getServiceList() {
        return serviceList;
    }

    /**
     * Every field goes through null-safe Intrinsics.areEqual except paymentType, which is compared
     * by identity.
     */
    @Override
    public final boolean equals(Object o) {

        if (this == o)
            return true;
        if (!(o instanceof MembershipPriceItemInfo))
            return false;

        MembershipPriceItemInfo membershipPriceItemInfo = (MembershipPriceItemInfo) o;
        if (!Intrinsics.areEqual(this.fullDescription, membershipPriceItemInfo.fullDescription)) {
            return false;
        }
        // ArrayList.equals compares size and then the elements pairwise in order, each with its
        // own equals. The same entries in another order make two items unequal.
        if(!Intrinsics.areEqual(this.photoList, membershipPriceItemInfo.photoList)){
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentSchedule, membershipPriceItemInfo.paymentSchedule)) {
            return false;
        }
        // Each enum constant is a single instance, so identity here gives the same answer as
        // equals, and two nulls match.
        if (this.paymentType != membershipPriceItemInfo.paymentType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceList, membershipPriceItemInfo.serviceList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.giftList, membershipPriceItemInfo.giftList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gymList, membershipPriceItemInfo.gymList)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.available, membershipPriceItemInfo.available)){
            return false;
        }
        return Intrinsics.areEqual(this.discountList, membershipPriceItemInfo.discountList);
    }

    /**
     * Every field is null-safe here, matching equals.
     */
    @Override
    public final int hashCode() {

        // The fields enter with the weights of a plain 31-step chain: fullDescription 31^8,
        // photoList 31^7, and so on down to discountList at 1. Overflow wraps silently.
        int result = this.fullDescription == null ? 0 : this.fullDescription.hashCode();

        // Ends with a pending multiply by 31, so giftList is added to result directly. The
        // statement at 767 ends the same way for discountList.
        result = 31 * (
                31 * (
                        31 * (
                                31 * (
                                        31 * result + (this.photoList == null ? 0 : this.photoList.hashCode())
                                ) + (this.paymentSchedule == null ? 0 : this.paymentSchedule.hashCode())
                        ) + (this.paymentType == null ? 0 : this.paymentType.hashCode())
                ) + (this.serviceList == null ? 0 : this.serviceList.hashCode())
        );

        // Example: with only available set to true, result arrives here as 0. Boolean.TRUE hashes
        // to 1231, so this gives 31 * 1231 = 38161, and that is the value returned.
        result = 31 * (
                31 * (
                        31 * (

                                        (result + (this.giftList == null ? 0 : this.giftList.hashCode()))

                        ) + (this.gymList == null ? 0 : this.gymList.hashCode())
                ) + (this.available == null ? 0 : this.available.hashCode())
        );

        // paymentType adds its enum identity hash in the first statement, so the result can differ
        // between runs and must not be stored. Within one run it stays consistent with equals,
        // which tests the same nine fields.
        return result + (this.discountList == null ? 0 : this.discountList.hashCode());

    }

    /**
     * String concatenation prints a null field as "null" and each list in ArrayList's "[a, b]"
     * form.
     */
    @Override
    public final String toString() {
        // The label "MembershipPriceItemInfo" is the class name.
        return "MembershipPriceItemInfo(fullDescription=" + this.fullDescription + ", photoList="
                + this.photoList + ", paymentSchedule=" + this.paymentSchedule + ", paymentType="
                + this.paymentType + ", serviceList=" + this.serviceList + ", giftList="
                + this.giftList + ", gymList=" + this.gymList + ", available=" + this.available
                + ", discountList=" + this.discountList + ")";
    }

}
