/*
 * Describes one gift group with an id, a name, an available quantity, a list of gifts, a section
 * type and a discount id, each bound to a JSON key by Gson's SerializedName. Every field is final
 * and set only by the constructor, and the getters return the stored references. equals and
 * hashCode cover all six fields in declaration order, and toString lists them in that same order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipPriceItemGiftGroup {
    @SerializedName("uidGiftGroup")
    private final String uidGiftGroup;

    @SerializedName("nameGiftGroup")
    private final String nameGiftGroup;

    /**
     * This is a boxed Integer, so a missing JSON value stays null rather than 0; hashCode then
     * counts it as 0.
     */
    @SerializedName("availableQuantity")
    private final Integer availableQuantity;

    @SerializedName("giftGroupList")
    private final ArrayList<MembershipPriceItemGift> giftGroupList;

    @SerializedName("typeGiftGroup")
    private final MembershipDetailsSection typeGiftGroup;

    @SerializedName("uidDiscount")
    private final String uidDiscount;

    /**
     * Stores giftGroupList as the same list object it receives, so later changes to that list also
     * change what equals and hashCode return.
     */
    public MembershipPriceItemGiftGroup(String uidGiftGroup, String nameGiftGroup, Integer availableQuantity, ArrayList<MembershipPriceItemGift> giftGroupList, MembershipDetailsSection typeGiftGroup, String uidDiscount) {
        this.uidGiftGroup = uidGiftGroup;
        this.nameGiftGroup = nameGiftGroup;
        this.availableQuantity = availableQuantity;
        this.giftGroupList = giftGroupList;
        this.typeGiftGroup = typeGiftGroup;
        this.uidDiscount = uidDiscount;
    }

    public Integer getAvailableQuantity() {
        return this.availableQuantity;
    }

    public ArrayList<MembershipPriceItemGift> getGiftGroupList() {
        return this.giftGroupList;
    }

    public String getNameGiftGroup() {
        return this.nameGiftGroup;
    }

    public MembershipDetailsSection getTypeGiftGroup() {
        return this.typeGiftGroup;
    }

    public String getUidDiscount() {
        return this.uidDiscount;
    }

    /**
     * Five fields go through Intrinsics.areEqual, which treats two nulls as equal and otherwise
     * calls equals. typeGiftGroup alone is compared with !=, so both sides must hold the same
     * object.
     */
    @Override
    public boolean equals(Object other) {
        if(this== other) return true;
        if(!(other instanceof MembershipPriceItemGiftGroup)) return false;
        MembershipPriceItemGiftGroup membershipPriceItemGiftGroup = (MembershipPriceItemGiftGroup) other;
        if(!Intrinsics.areEqual(this.uidGiftGroup,membershipPriceItemGiftGroup.uidGiftGroup)) return false;
        if(!Intrinsics.areEqual(this.nameGiftGroup,membershipPriceItemGiftGroup.nameGiftGroup)) return false;
        if(!Intrinsics.areEqual(this.availableQuantity,membershipPriceItemGiftGroup.availableQuantity)) return false;
        if(!Intrinsics.areEqual(this.giftGroupList,membershipPriceItemGiftGroup.giftGroupList)) return false;
        if(this.typeGiftGroup!=membershipPriceItemGiftGroup.typeGiftGroup) return false;
        if(!Intrinsics.areEqual(this.uidDiscount,membershipPriceItemGiftGroup.uidDiscount)) return false;
        return true;
    }

    public String getUidGiftGroup() {
        return this.uidGiftGroup;
    }

    /**
     * Each step adds a field's hash, 0 for null, then multiplies by 31. With availableQuantity 2,
     * uidDiscount "a" and every other field null, 2 becomes 62, then 1922, then 59582 after the
     * three later multiplications, and adding 97 for "a" gives 59679. With larger inputs the int
     * arithmetic simply wraps.
     */
    @Override
    public int hashCode() {
        String uidGiftGroup = this.uidGiftGroup;
        int i = (uidGiftGroup == null ? 0 : uidGiftGroup.hashCode()) * 31;
        String nameGiftGroup = this.nameGiftGroup;
        int i2 = (i + (nameGiftGroup == null ? 0 : nameGiftGroup.hashCode())) * 31;
        Integer quantity = this.availableQuantity;
        int i3 = (i2 + (quantity == null ? 0 : quantity.hashCode())) * 31;
        ArrayList<MembershipPriceItemGift> list = this.giftGroupList;
        int i4 = (i3 + (list == null ? 0 : list.hashCode())) * 31;
        MembershipDetailsSection membershipDetailsSection = this.typeGiftGroup;
        int i5 = (i4 + (membershipDetailsSection == null ? 0 : membershipDetailsSection.hashCode())) * 31;
        String uidDiscount = this.uidDiscount;
        int i6 = i5 + (uidDiscount != null ? uidDiscount.hashCode() : 0);
        return i6;
    }

    /**
     * Fields appear in the same order as in equals; the last field and the closing parenthesis go
     * to FormatHelper.close, whose string is returned.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MembershipPriceItemGiftGroup(uidGiftGroup=");
        sb.append(this.uidGiftGroup);
        sb.append(", nameGiftGroup=");
        sb.append(this.nameGiftGroup);
        sb.append(", availableQuantity=");
        sb.append(this.availableQuantity);
        sb.append(", giftGroupList=");
        sb.append(this.giftGroupList);
        sb.append(", typeGiftGroup=");
        sb.append(this.typeGiftGroup);
        sb.append(", uidDiscount=");
        return app.models.time.FormatHelper.close(sb, this.uidDiscount, ')');
    }



}
