/*
 * Holds one gift entry: a uid, a name, a purchase type, a quantity and a list of Customer entries,
 * all fixed at construction. Gson maps each field to the name in its annotation. The constructor
 * accepts null for every argument and keeps the list reference it is given, so later changes to
 * that list show through getGymList and alter equals and hashCode.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipPriceItemGift {
    @SerializedName("giftUid")
    private final String giftUid;
    @SerializedName("giftName")
    private final String giftName;
    @SerializedName("giftType")
    private final PurchaseType giftType;
    @SerializedName("quantity")
    private final Integer quantity;
    @SerializedName("gymList")
    private final ArrayList<Customer> gymList;

    public MembershipPriceItemGift(String giftUid, String giftName, PurchaseType giftType, Integer quantity, ArrayList<Customer> gymList) {
        this.giftUid = giftUid;
        this.giftName = giftName;
        this.giftType = giftType;
        this.quantity = quantity;
        this.gymList = gymList;
    }

    public final String getGiftName() {
        return this.giftName;
    }

    public final PurchaseType getGiftType() {
        return this.giftType;
    }

    public final String getGiftUid() {
        return this.giftUid;
    }

    public final ArrayList<Customer> getGymList() {
        return this.gymList;
    }

    public final Integer getQuantity() {
        return this.quantity;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipPriceItemGift)) {
            return false;
        }
        MembershipPriceItemGift membershipPriceItemGift = (MembershipPriceItemGift) obj;
        if (!Intrinsics.areEqual(this.giftUid, membershipPriceItemGift.giftUid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.giftName, membershipPriceItemGift.giftName)) {
            return false;
        }
        // giftType is an enum, so != compares identities; two null types count as equal.
        if (this.giftType != membershipPriceItemGift.giftType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quantity, membershipPriceItemGift.quantity)) {
            return false;
        }
        // The list comparison uses ArrayList.equals, which goes element by element in order and
        // relies on Customer.equals for each entry.
        return Intrinsics.areEqual(this.gymList, membershipPriceItemGift.gymList);
    }

    public final int hashCode() {
        String giftUid = this.giftUid;
        // Nulls add 0 at each step. Example: only quantity set to 2 gives 0 through giftType, then
        // (0 + 2) * 31 = 62, plus 0 for the null list, so 62.
        int giftUidHash = (giftUid == null ? 0 : giftUid.hashCode()) * 31;
        String giftName = this.giftName;
        int giftNameHash = (giftUidHash + (giftName == null ? 0 : giftName.hashCode())) * 31;
        PurchaseType giftType = this.giftType;
        int giftTypeHash = (giftNameHash + (giftType == null ? 0 : giftType.hashCode())) * 31;
        Integer quantity = this.quantity;
        int quantityHash = (giftTypeHash + (quantity == null ? 0 : quantity.hashCode())) * 31;
        ArrayList<Customer> gymList = this.gymList;
        return quantityHash + (gymList != null ? gymList.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("MembershipPriceItemGift(giftUid=");
        builder.append(this.giftUid);
        builder.append(", giftName=");
        builder.append(this.giftName);
        builder.append(", giftType=");
        builder.append(this.giftType);
        builder.append(", quantity=");
        builder.append(this.quantity);
        builder.append(", gymList=");
        // The gym list prints through its own toString after the other four fields.
        return FormatHelper.close(builder, this.gymList, ')');
    }
}
