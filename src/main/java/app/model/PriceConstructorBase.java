/*
 * Holds one option read from JSON: a uid, two text lines, an availability flag, a package id and
 * an integer price, plus a public isEnabled flag with no serialized name. equals, hashCode and
 * toString cover all seven fields, isEnabled included, so toggling it changes equality and the
 * hash. Getters exist only for uid, the two texts and packageId; available and price are read only
 * by equals, hashCode and toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PriceConstructorBase {
    @SerializedName("uid")
    private String uid;
    @SerializedName("text1")
    private String text1;
    @SerializedName("text2")
    private String text2;
    @SerializedName("available")
    private Boolean available;
    @SerializedName("packageId")
    private String packageId;
    @SerializedName("price")
    private Integer price;
    /**
     * isEnabled is public and mutable; flipping it while the object sits in a HashSet or serves as
     * a HashMap key leaves it filed under its old hash.
     */
    public boolean isEnabled;

    public final String getPackageId() {
        return this.packageId;
    }

    public final String getText1() {
        return this.text1;
    }

    public final String getText2() {
        return this.text2;
    }

    public final String getUid() {
        return this.uid;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriceConstructorBase)) {
            return false;
        }
        PriceConstructorBase priceConstructorBase = (PriceConstructorBase) obj;
        // Each areEqual check lets two nulls match.
        if (!Intrinsics.areEqual(this.uid, priceConstructorBase.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text1, priceConstructorBase.text1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text2, priceConstructorBase.text2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.available, priceConstructorBase.available)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageId, priceConstructorBase.packageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, priceConstructorBase.price)) {
            return false;
        }
        return this.isEnabled == priceConstructorBase.isEnabled;
    }

    public final int hashCode() {
        String uid = this.uid;
        int uidHash = (uid == null ? 0 : uid.hashCode()) * 31;
        String text1 = this.text1;
        int text1Hash = (uidHash + (text1 == null ? 0 : text1.hashCode())) * 31;
        String text2 = this.text2;
        int text2Hash = (text1Hash + (text2 == null ? 0 : text2.hashCode())) * 31;
        Boolean available = this.available;
        int availableHash = (text2Hash + (available == null ? 0 : available.hashCode())) * 31;
        String packageId = this.packageId;
        int packageIdHash = (availableHash + (packageId == null ? 0 : packageId.hashCode())) * 31;
        Integer price = this.price;
        // isEnabled is added last as 1 or 0 with no further multiply, so an option whose other
        // fields are all null hashes to 1 when enabled and 0 when not.
        return (this.isEnabled ? 1 : 0) + ((packageIdHash + (price != null ? price.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "PriceConstructorBase(uid=" + this.uid + ", text1=" + this.text1 + ", text2=" + this.text2 + ", available=" + this.available + ", packageId=" + this.packageId + ", price=" + this.price + ", isEnabled=" + this.isEnabled + ')';
    }
}
