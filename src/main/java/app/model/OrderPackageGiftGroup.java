/*
 * Immutable choice of a gift group in a package order: the group uid, the chosen gift items and an
 * optional discount uid, written by Gson under the annotated keys. equals and hashCode cover all
 * three values and accept null in each.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class OrderPackageGiftGroup {

    @SerializedName("uidGiftGroup")
    private final String uidGiftGroup;

    @SerializedName("giftGroupList")
    private final ArrayList<OrderPackageGiftItem> giftGroupList;

    @SerializedName("uidDiscount")
    private final String uidDiscount;

    /**
     * The argument order differs from the field order: the two String arguments are the group uid
     * and then the discount uid. Passing them the other way round still compiles.
     */
    public OrderPackageGiftGroup(String str, String str2, ArrayList<OrderPackageGiftItem> arrayList) {
        this.uidGiftGroup = str;
        // The list is stored as passed and not copied, so later changes made by the caller show up
        // in serialization and in equals.
        this.giftGroupList = arrayList;
        this.uidDiscount = str2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderPackageGiftGroup)) {
            return false;
        }
        OrderPackageGiftGroup arg = (OrderPackageGiftGroup) obj;
        return Intrinsics.areEqual(this.uidGiftGroup, arg.uidGiftGroup) && Intrinsics.areEqual(this.giftGroupList, arg.giftGroupList) && Intrinsics.areEqual(this.uidDiscount, arg.uidDiscount);
    }

    public int hashCode() {
        String uidGiftGroup = this.uidGiftGroup;
        // Example: all three fields null give 0; only uidGiftGroup set gives its hash * 31 * 31.
        int iHashCode = (uidGiftGroup == null ? 0 : uidGiftGroup.hashCode()) * 31;
        ArrayList<OrderPackageGiftItem> arrayList = this.giftGroupList;
        int iHashCode2 = (iHashCode + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        String str = this.uidDiscount;
        return iHashCode2 + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("OrderPackageGiftGroup(uidGiftGroup=");
        sb.append(this.uidGiftGroup);
        sb.append(", giftGroupList=");
        sb.append(this.giftGroupList);
        sb.append(", uidDiscount=");
        return app.models.time.FormatHelper.close(sb, this.uidDiscount, ')');
    }
}
