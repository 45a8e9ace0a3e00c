/*
 * Request body with a sharing mode, an optional uid list and an optional request type, serialized
 * by Gson. The four-argument constructor takes a bit mask that decides which optional values are
 * dropped to null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipRequest {

    @SerializedName("customerType")
    private SharingMode customerType;

    @SerializedName("requestType")
    private final MembershipRequestType requestType;

    @SerializedName("uidList")
    private final ArrayList<String> uidList;

    /**
     * Bit 2 of i10 discards arrayList and bit 4 discards membershipRequestType. i10 = 6 keeps only
     * customerType, i10 = 0 keeps all three, and other bits are ignored.
     */
    public MembershipRequest(SharingMode customerType, ArrayList<String> arrayList, MembershipRequestType membershipRequestType, int i10) {
        Intrinsics.checkNotNullParameter(customerType, "customerType");
        arrayList = (i10 & 2) != 0 ? null : arrayList;
        membershipRequestType = (i10 & 4) != 0 ? null : membershipRequestType;
        this.customerType = customerType;
        this.uidList = arrayList;
        this.requestType = membershipRequestType;
    }

    // Not meant to be called; always fails.
    public MembershipRequest() {
        throw null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipRequest)) {
            return false;
        }
        MembershipRequest obj2 = (MembershipRequest) obj;
        // customerType and requestType are compared by identity; the list is compared element by
        // element through its equals.
        return this.customerType == obj2.customerType && Intrinsics.areEqual(this.uidList, obj2.uidList) && this.requestType == obj2.requestType;
    }

    public int hashCode() {
        // customerType was checked non-null in the constructor, so only the two optional fields
        // need null guards.
        int iHashCode = this.customerType.hashCode() * 31;
        ArrayList<String> arrayList = this.uidList;
        int iHashCode2 = (iHashCode + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        MembershipRequestType membershipRequestType = this.requestType;
        return iHashCode2 + (membershipRequestType != null ? membershipRequestType.hashCode() : 0);
    }

    public String toString() {
        return "MembershipRequest(customerType=" + this.customerType + ", uidList=" + this.uidList + ", requestType=" + this.requestType + ")";
    }
}
