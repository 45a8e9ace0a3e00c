/*
 * Immutable request body for a price list. It has a required gym id and customer type, plus an
 * optional customer, upgrade uid, filter list and discount flag. The main constructor applies a
 * defaults mask first, and the required arguments are checked only after that. equals and hashCode
 * cover all six fields, and toString labels the customer as customerUid.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipPriceListRequest {

    @SerializedName("calculateDiscounts")
    private final Boolean calculateDiscounts;

    @SerializedName("customer")
    private final String customer;

    @SerializedName("customerType")
    private final SharingMode customerType;

    /**
     * The list is stored as passed, so if a caller changes it afterwards, this request's equality,
     * hash and JSON change too.
     */
    @SerializedName("filterList")
    private final ArrayList<String> filterList;

    @SerializedName("gymId")
    private final String gymId;

    @SerializedName("uidUpgrade")
    private final String uidUpgrade;

    // Each set bit of defaultsMask replaces the matching optional argument with null.
    public MembershipPriceListRequest(String gymId, SharingMode customerType, String customer, String uidUpgrade, ArrayList filterList, Boolean calculateDiscounts, int defaultsMask) {
        // Bits 4, 8, 16 and 32 null customer, uidUpgrade, filterList and calculateDiscounts
        // respectively. Bits 1 and 2 change nothing, because gymId and customerType have no
        // default. For example, mask 12 (4 + 8) nulls customer and uidUpgrade but keeps the filter
        // list and the flag.
        customer = (defaultsMask & 4) != 0 ? null : customer;
        uidUpgrade = (defaultsMask & 8) != 0 ? null : uidUpgrade;
        filterList = (defaultsMask & 16) != 0 ? null : filterList;
        calculateDiscounts = (defaultsMask & 32) != 0 ? null : calculateDiscounts;
        // These checks run after masking, so a null gymId or customerType throws whatever the mask
        // holds.
        Intrinsics.checkNotNullParameter(gymId, "gymId");
        Intrinsics.checkNotNullParameter(customerType, "customerType");
        this.gymId = gymId;
        this.customerType = customerType;
        this.customer = customer;
        this.uidUpgrade = uidUpgrade;
        this.filterList = filterList;
        this.calculateDiscounts = calculateDiscounts;
    }

    // Not meant to be called; always fails.
    public MembershipPriceListRequest() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipPriceListRequest)) {
            return false;
        }
        MembershipPriceListRequest membershipPriceListRequest = (MembershipPriceListRequest) obj;
        return Intrinsics.areEqual(this.gymId, membershipPriceListRequest.gymId) && this.customerType == membershipPriceListRequest.customerType && Intrinsics.areEqual(this.customer, membershipPriceListRequest.customer) && Intrinsics.areEqual(this.uidUpgrade, membershipPriceListRequest.uidUpgrade) && Intrinsics.areEqual(this.filterList, membershipPriceListRequest.filterList) && Intrinsics.areEqual(this.calculateDiscounts, membershipPriceListRequest.calculateDiscounts);
    }

    @Override
    public final int hashCode() {
        // gymId and customerType are hashed directly because the constructor guarantees both are
        // set. The filter list hash depends on its elements and their order, as ArrayList.hashCode
        // does.
        int result = (this.customerType.hashCode() + (this.gymId.hashCode() * 31)) * 31;
        String customer = this.customer;
        result = (result + (customer == null ? 0 : customer.hashCode())) * 31;
        String uidUpgrade = this.uidUpgrade;
        result = (result + (uidUpgrade == null ? 0 : uidUpgrade.hashCode())) * 31;
        ArrayList<String> filterList = this.filterList;
        result = (result + (filterList == null ? 0 : filterList.hashCode())) * 31;
        Boolean calculateDiscounts = this.calculateDiscounts;
        return result + (calculateDiscounts != null ? calculateDiscounts.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MembershipPriceListRequestObject(gymId=");
        sb.append(this.gymId);
        sb.append(", customerType=");
        sb.append(this.customerType);
        sb.append(", customerUid=");
        sb.append(this.customer);
        sb.append(", uidUpgrade=");
        sb.append(this.uidUpgrade);
        sb.append(", filterList=");
        sb.append(this.filterList);
        sb.append(", calculateDiscounts=");
        sb.append(this.calculateDiscounts);
        sb.append(')');
        return sb.toString();
    }
}
