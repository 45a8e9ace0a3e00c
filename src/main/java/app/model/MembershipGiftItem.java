/*
 * Holds a membership's services and gifts as two JSON lists; the getters return the stored lists
 * themselves, so callers that modify them change this object and its hash.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipGiftItem {
    @SerializedName("serviceList")
    private ArrayList<MembershipService> serviceList;
    @SerializedName("giftList")
    private ArrayList<MembershipGift> giftList;

    public final ArrayList<MembershipGift> getGiftList() {
        return this.giftList;
    }

    public final ArrayList<MembershipService> getServiceList() {
        return this.serviceList;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal when both lists match element by element under ArrayList equality, with two null
        // lists counting as equal.
        if (this != obj) {
            if (!(obj instanceof MembershipGiftItem)) {
                return false;
            }
            MembershipGiftItem membershipGiftItem = (MembershipGiftItem) obj;
            if (!Intrinsics.areEqual(this.serviceList, membershipGiftItem.serviceList)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.giftList, membershipGiftItem.giftList)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ArrayList<MembershipService> serviceList = this.serviceList;
        int giftListHash = 0;
        // Example: an empty serviceList hashes to 1 and a null giftList to 0, giving 1 * 31 + 0 =
        // 31; both null give 0.
        int hashCode = (serviceList == null ? 0 : serviceList.hashCode()) * 31;
        ArrayList<MembershipGift> giftList = this.giftList;
        if (giftList != null) {
            giftListHash = giftList.hashCode();
        }
        return hashCode + giftListHash;
    }

    @Override
    public final String toString() {
        return "MembershipGiftItem(serviceList=" + this.serviceList + ", giftList=" + this.giftList + ')';
    }
}
