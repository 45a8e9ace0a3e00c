/*
 * Immutable pair of a gift uid and a list of strings named gymList, serialized by Gson for an
 * order. Both may be null, and equals and hashCode handle null in each.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class OrderPackageGiftItem {

    @SerializedName("giftUid")
    private final String giftUid;

    @SerializedName("gymList")
    private final ArrayList<String> gymList;

    /**
     * The list is kept by reference, so edits the caller makes afterwards change what is
     * serialized and compared.
     */
    public OrderPackageGiftItem(String str, ArrayList<String> arrayList) {
        this.giftUid = str;
        this.gymList = arrayList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderPackageGiftItem)) {
            return false;
        }
        OrderPackageGiftItem arg = (OrderPackageGiftItem) obj;
        return Intrinsics.areEqual(this.giftUid, arg.giftUid) && Intrinsics.areEqual(this.gymList, arg.gymList);
    }

    public int hashCode() {
        String giftUid = this.giftUid;
        // Example: giftUid null and an empty list give 0 * 31 + 1, because an empty ArrayList
        // hashes to 1.
        int iHashCode = (giftUid == null ? 0 : giftUid.hashCode()) * 31;
        ArrayList<String> arrayList = this.gymList;
        return iHashCode + (arrayList != null ? arrayList.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("OrderPackageGiftItem(giftUid=");
        sb.append(this.giftUid);
        sb.append(", gymList=");
        return app.models.time.FormatHelper.close(sb, this.gymList, ')');
    }
}
