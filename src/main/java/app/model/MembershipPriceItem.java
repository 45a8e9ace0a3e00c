/*
 * Describes a membership price entry read from JSON: text and photo fields, a PaymentPlan, integer
 * quantities, float amount and price, a Tag list, and an optional loan amount and discount
 * percent. Fields are set only by reflective deserialization; primitives stay 0 when their keys
 * are absent, while amountLoan and percentDiscount stay null. equals compares all fourteen fields,
 * and hashCode needs uid, paymentType and tagList to be non-null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipPriceItem {

    @SerializedName("uid")
    private String uid;

    @SerializedName("uidDescription")
    private String uidDescription;

    @SerializedName("name")
    private String name;

    @SerializedName("shortDescription")
    private String shortDescription;

    @SerializedName("photo")
    private String photo;

    @SerializedName("paymentType")
    private PaymentPlan paymentType;

    /**
     * Primitive int: an absent key reads as 0, the same as an explicit 0.
     */
    @SerializedName("serviceQuantity")
    private int serviceQuantity;

    @SerializedName("freezing")
    private int freezing;

    /**
     * amount and price are binary floats, so decimal values such as 0.1 are held only
     * approximately.
     */
    @SerializedName("amount")
    private float amount;

    @SerializedName("price")
    private float price;

    @SerializedName("duration")
    private int duration;

    @SerializedName("tagList")
    private ArrayList<Tag> tagList;

    /**
     * Boxed Float and Integer, so an absent amountLoan or percentDiscount is null rather than 0.
     */
    @SerializedName("amountLoan")
    private Float amountLoan;

    @SerializedName("percentDiscount")
    private Integer percentDiscount;

    public final float getAmount() {
        return this.amount;
    }

    public final Float getAmountLoan() {
        return this.amountLoan;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final int getFreezing() {
        return this.freezing;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipPriceItem)) {
            return false;
        }
        MembershipPriceItem membershipPriceItem = (MembershipPriceItem) obj;
        if (!Intrinsics.areEqual(this.uid, membershipPriceItem.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uidDescription, membershipPriceItem.uidDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, membershipPriceItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortDescription, membershipPriceItem.shortDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, membershipPriceItem.photo)) {
            return false;
        }
        if (this.paymentType != membershipPriceItem.paymentType) {
            return false;
        }
        if (this.serviceQuantity != membershipPriceItem.serviceQuantity) {
            return false;
        }
        if (this.freezing != membershipPriceItem.freezing) {
            return false;
        }
        // The floats are boxed so that Float.equals decides. It matches by bit pattern, so NaN
        // equals NaN while 0.0f and -0.0f differ, unlike the == used for the int fields.
        if (!Intrinsics.areEqual(Float.valueOf(this.amount), Float.valueOf(membershipPriceItem.amount))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.price), Float.valueOf(membershipPriceItem.price))) {
            return false;
        }
        if (this.duration != membershipPriceItem.duration) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagList, membershipPriceItem.tagList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amountLoan, membershipPriceItem.amountLoan)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.percentDiscount, membershipPriceItem.percentDiscount)) {
            return false;
        }
        return true;
    }

    public final PaymentPlan getPaymentType() {
        return this.paymentType;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final float getPrice() {
        return this.price;
    }

    /**
     * Throws NullPointerException if uid, paymentType or tagList is null; the string fields after
     * uid go through FormatHelper.hashStep with multiplier 31. Float.hashCode uses the same bit
     * pattern as Float.equals, so hash and equality agree for NaN and -0.0f.
     */
    public final int hashCode() {
        int result = this.uid.hashCode() * 31;
        result = app.models.time.FormatHelper.hashStep(this.uidDescription, result, 31);
        result = app.models.time.FormatHelper.hashStep(this.name, result, 31);
        result = app.models.time.FormatHelper.hashStep(this.shortDescription, result, 31);
        result = app.models.time.FormatHelper.hashStep(this.photo, result, 31);
        result = (this.paymentType.hashCode() + result) * 31;
        // Integer.hashCode(n) is n itself, so a serviceQuantity of 12 adds 12 before the multiply.
        result = (Integer.hashCode(this.serviceQuantity) + result) * 31;
        result = (Integer.hashCode(this.freezing) + result) * 31;
        result = (Float.hashCode(this.amount) + result) * 31;
        result = (Float.hashCode(this.price) + result) * 31;
        result = (Integer.hashCode(this.duration) + result) * 31;
        result = (this.tagList.hashCode() + result) * 31;
        Float amountLoan = this.amountLoan;
        result = (result + (amountLoan == null ? 0 : amountLoan.hashCode())) * 31;
        Integer percentDiscount = this.percentDiscount;
        // percentDiscount is the last term and is not multiplied: 15 adds exactly 15, and null
        // adds 0.
        return result + (percentDiscount != null ? percentDiscount.hashCode() : 0);
    }

    public final ArrayList<Tag> getTagList() {
        return this.tagList;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getUidDescription() {
        return this.uidDescription;
    }

    /**
     * Floats print in Float's string form, so an amount of 1500 appears as 1500.0.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("MembershipPriceItem(uid=");
        sb.append(this.uid);
        sb.append(", uidDescription=");
        sb.append(this.uidDescription);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", shortDescription=");
        sb.append(this.shortDescription);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", paymentType=");
        sb.append(this.paymentType);
        sb.append(", serviceQuantity=");
        sb.append(this.serviceQuantity);
        sb.append(", freezing=");
        sb.append(this.freezing);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", tagList=");
        sb.append(this.tagList);
        sb.append(", amountLoan=");
        sb.append(this.amountLoan);
        sb.append(", percentDiscount=");
        sb.append(this.percentDiscount);
        sb.append(')');
        return sb.toString();
    }
}
