/*
 * Immutable request body pairing uid, gymId and customerId strings with a list of
 * MembershipPriceItemGiftGroup, compared by value. Every field may be null, and hashCode treats
 * each null as 0.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipPriceInstallmentRequestObject {

    @SerializedName("uid")
    private final String uid;

    @SerializedName("gymId")
    private final String gymId;

    @SerializedName("customerId")
    private final String customerId;

    @SerializedName("giftList")
    private final ArrayList<MembershipPriceItemGiftGroup> giftList;

    /**
     * giftList is stored as passed, not copied, so later changes the caller makes to that list
     * show up in this object's equals, hashCode and toString.
     */
    public MembershipPriceInstallmentRequestObject(String uid, String gymId, String customerId, ArrayList<MembershipPriceItemGiftGroup> giftList) {
        this.uid = uid;
        this.gymId = gymId;
        this.customerId = customerId;
        this.giftList = giftList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipPriceInstallmentRequestObject)) {
            return false;
        }
        MembershipPriceInstallmentRequestObject membershipPriceInstallmentRequestObject = (MembershipPriceInstallmentRequestObject) obj;
        if (!Intrinsics.areEqual(this.uid, membershipPriceInstallmentRequestObject.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gymId, membershipPriceInstallmentRequestObject.gymId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customerId, membershipPriceInstallmentRequestObject.customerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.giftList, membershipPriceInstallmentRequestObject.giftList)) {
            return false;
        }
        return true;
    }

    /**
     * Hash is ((h(uid) * 31 + h(gymId)) * 31 + h(customerId)) * 31 + h(giftList), with 0 for null;
     * with only gymId "g" (103) set it is 103 * 31 * 31 = 98983.
     */
    public final int hashCode() {
        String uid = this.uid;
        int giftListHash = 0;
        int result = (uid == null ? 0 : uid.hashCode()) * 31;
        String gymId = this.gymId;
        result = (result + (gymId == null ? 0 : gymId.hashCode())) * 31;
        String customerId = this.customerId;
        result = (result + (customerId == null ? 0 : customerId.hashCode())) * 31;
        ArrayList<MembershipPriceItemGiftGroup> giftList = this.giftList;
        if (giftList != null) {
            giftListHash = giftList.hashCode();
        }
        return result + giftListHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MembershipPriceInstallmentRequestObject(uid=");
        sb.append(this.uid);
        sb.append(", gymId=");
        sb.append(this.gymId);
        sb.append(", customerId=");
        sb.append(this.customerId);
        sb.append(", giftList=");
        // The list and ')' go to FormatHelper.close, whose string is returned.
        return app.models.time.FormatHelper.close(sb, this.giftList, ')');
    }
}
