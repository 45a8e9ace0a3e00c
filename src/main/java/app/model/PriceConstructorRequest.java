/*
 * Collects a set of selections: a ServiceAttribute target type and eight string ids, each
 * serialized under its annotated name, plus seven public name strings with no serialized name.
 * Every field starts null and changes through the setters or, for the names, by direct assignment,
 * so an instance is built up step by step and can be serialized with any subset filled. equals and
 * hashCode cover all sixteen fields, names included, so two requests with the same ids but
 * different names are unequal.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PriceConstructorRequest {
    /**
     * The explicit null initializers match Java's field defaults; a fresh instance has every field
     * null, so it equals any other fresh instance and hashes to 0.
     */
    @SerializedName("targetType")
    private ServiceAttribute targetType = null;
    @SerializedName("accessId")
    private String accessId = null;
    @SerializedName("paymentTypeId")
    private String paymentTypeId = null;
    @SerializedName("ageCategoryId")
    private String ageCategoryId = null;
    @SerializedName("timeLimitId")
    private String timeLimitId = null;
    @SerializedName("durationId")
    private String durationId = null;
    @SerializedName("quantityLimitId")
    private String quantityLimitId = null;
    @SerializedName("couponPackageId")
    private String couponPackageId = null;
    @SerializedName("gymId")
    private String gymId = null;
    /**
     * The name fields have no annotation and no accessors, so they are reached only by direct
     * field access. Each of the seven shares a prefix with an id field; gymId and targetType have
     * no name counterpart.
     */
    public String accessName = null;
    public String paymentTypeName = null;
    public String ageCategoryName = null;
    public String timeLimitName = null;
    public String durationName = null;
    public String quantityLimitName = null;
    public String couponPackageName = null;

    public final String getAccessId() {
        return this.accessId;
    }

    public final String getAgeCategoryId() {
        return this.ageCategoryId;
    }

    public final String getCouponPackageId() {
        return this.couponPackageId;
    }

    public final String getDurationId() {
        return this.durationId;
    }

    public final String getPaymentTypeId() {
        return this.paymentTypeId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriceConstructorRequest)) {
            return false;
        }
        PriceConstructorRequest priceConstructorRequest = (PriceConstructorRequest) obj;
        // targetType is an enum and is compared by identity; every other field goes through
        // Intrinsics.areEqual, where two nulls match. The checks stop at the first difference, in
        // declaration order.
        if (this.targetType != priceConstructorRequest.targetType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessId, priceConstructorRequest.accessId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentTypeId, priceConstructorRequest.paymentTypeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ageCategoryId, priceConstructorRequest.ageCategoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeLimitId, priceConstructorRequest.timeLimitId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.durationId, priceConstructorRequest.durationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quantityLimitId, priceConstructorRequest.quantityLimitId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponPackageId, priceConstructorRequest.couponPackageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gymId, priceConstructorRequest.gymId)) {
            return false;
        }
        // The names take part in equality too: two requests with identical ids but a different
        // accessName are unequal.
        if (!Intrinsics.areEqual(this.accessName, priceConstructorRequest.accessName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentTypeName, priceConstructorRequest.paymentTypeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ageCategoryName, priceConstructorRequest.ageCategoryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeLimitName, priceConstructorRequest.timeLimitName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.durationName, priceConstructorRequest.durationName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quantityLimitName, priceConstructorRequest.quantityLimitName)) {
            return false;
        }
        return Intrinsics.areEqual(this.couponPackageName, priceConstructorRequest.couponPackageName);
    }

    public final String getQuantityLimitId() {
        return this.quantityLimitId;
    }

    public final String getTimeLimitId() {
        return this.timeLimitId;
    }

    /**
     * Setters store the value as given, null included, and are the only code here that changes the
     * nine annotated fields.
     */
    public final void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public final int hashCode() {
        ServiceAttribute serviceAttribute = this.targetType;
        // Fields fold in declaration order, each null adding 0 and each step but the last
        // multiplying by 31. Example: with only accessId set to a string hashing to h, the result
        // is h times 31 to the 14th power, one factor for each of the 14 fields after it, wrapping
        // on int overflow. Because every field is mutable and feeds the hash, changing one while
        // the request is in a HashSet or is a HashMap key leaves it under its old hash.
        int targetTypeHash = (serviceAttribute == null ? 0 : serviceAttribute.hashCode()) * 31;
        String accessId = this.accessId;
        int accessIdHash = (targetTypeHash + (accessId == null ? 0 : accessId.hashCode())) * 31;
        String paymentTypeId = this.paymentTypeId;
        int paymentTypeIdHash = (accessIdHash + (paymentTypeId == null ? 0 : paymentTypeId.hashCode())) * 31;
        String ageCategoryId = this.ageCategoryId;
        int ageCategoryIdHash = (paymentTypeIdHash + (ageCategoryId == null ? 0 : ageCategoryId.hashCode())) * 31;
        String timeLimitId = this.timeLimitId;
        int timeLimitIdHash = (ageCategoryIdHash + (timeLimitId == null ? 0 : timeLimitId.hashCode())) * 31;
        String durationId = this.durationId;
        int durationIdHash = (timeLimitIdHash + (durationId == null ? 0 : durationId.hashCode())) * 31;
        String quantityLimitId = this.quantityLimitId;
        int quantityLimitIdHash = (durationIdHash + (quantityLimitId == null ? 0 : quantityLimitId.hashCode())) * 31;
        String couponPackageId = this.couponPackageId;
        int couponPackageIdHash = (quantityLimitIdHash + (couponPackageId == null ? 0 : couponPackageId.hashCode())) * 31;
        String gymId = this.gymId;
        int gymIdHash = (couponPackageIdHash + (gymId == null ? 0 : gymId.hashCode())) * 31;
        // The name fields continue the same chain, so setting accessName alone changes the hash
        // even when the ids are identical.
        String accessName = this.accessName;
        int accessNameHash = (gymIdHash + (accessName == null ? 0 : accessName.hashCode())) * 31;
        String paymentTypeName = this.paymentTypeName;
        int paymentTypeNameHash = (accessNameHash + (paymentTypeName == null ? 0 : paymentTypeName.hashCode())) * 31;
        String ageCategoryName = this.ageCategoryName;
        int ageCategoryNameHash = (paymentTypeNameHash + (ageCategoryName == null ? 0 : ageCategoryName.hashCode())) * 31;
        String timeLimitName = this.timeLimitName;
        int timeLimitNameHash = (ageCategoryNameHash + (timeLimitName == null ? 0 : timeLimitName.hashCode())) * 31;
        String durationName = this.durationName;
        int durationNameHash = (timeLimitNameHash + (durationName == null ? 0 : durationName.hashCode())) * 31;
        String quantityLimitName = this.quantityLimitName;
        int quantityLimitNameHash = (durationNameHash + (quantityLimitName == null ? 0 : quantityLimitName.hashCode())) * 31;
        String couponPackageName = this.couponPackageName;
        // The last field, couponPackageName, is added without a final multiply.
        return quantityLimitNameHash + (couponPackageName != null ? couponPackageName.hashCode() : 0);
    }

    /**
     * Setting an id leaves its matching name field untouched; the two are stored independently, so
     * a caller that changes one must update the other itself.
     */
    public final void setAgeCategoryId(String ageCategoryId) {
        this.ageCategoryId = ageCategoryId;
    }

    public final void setCouponPackageId(String couponPackageId) {
        this.couponPackageId = couponPackageId;
    }

    public final void setDurationId(String durationId) {
        this.durationId = durationId;
    }

    /**
     * gymId has a setter but no getter, so after being set it is read only by equals, hashCode and
     * toString.
     */
    public final void setGymId(String gymId) {
        this.gymId = gymId;
    }

    public final void setPaymentTypeId(String paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public final void setQuantityLimitId(String quantityLimitId) {
        this.quantityLimitId = quantityLimitId;
    }

    public final ServiceAttribute getTargetType() {
        return this.targetType;
    }

    /**
     * targetType may be set back to null; equals then matches only requests whose targetType is
     * also null.
     */
    public final void setTargetType(ServiceAttribute serviceAttribute) {
        this.targetType = serviceAttribute;
    }

    public final void setTimeLimitId(String timeLimitId) {
        this.timeLimitId = timeLimitId;
    }

    /**
     * Lists all sixteen fields in declaration order, ids before names; StringBuilder.append prints
     * a null as the text null, and the last value goes to FormatHelper.close with the closing
     * parenthesis.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("PriceConstructorRequest(targetType=");
        builder.append(this.targetType);
        builder.append(", accessId=");
        builder.append(this.accessId);
        builder.append(", paymentTypeId=");
        builder.append(this.paymentTypeId);
        builder.append(", ageCategoryId=");
        builder.append(this.ageCategoryId);
        builder.append(", timeLimitId=");
        builder.append(this.timeLimitId);
        builder.append(", durationId=");
        builder.append(this.durationId);
        builder.append(", quantityLimitId=");
        builder.append(this.quantityLimitId);
        builder.append(", couponPackageId=");
        builder.append(this.couponPackageId);
        builder.append(", gymId=");
        builder.append(this.gymId);
        builder.append(", accessName=");
        builder.append(this.accessName);
        builder.append(", paymentTypeName=");
        builder.append(this.paymentTypeName);
        builder.append(", ageCategoryName=");
        builder.append(this.ageCategoryName);
        builder.append(", timeLimitName=");
        builder.append(this.timeLimitName);
        builder.append(", durationName=");
        builder.append(this.durationName);
        builder.append(", quantityLimitName=");
        builder.append(this.quantityLimitName);
        builder.append(", couponPackageName=");
        return FormatHelper.close(builder, this.couponPackageName, ')');
    }
}
