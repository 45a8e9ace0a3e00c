/*
 * Carries one membership order's choices as a mutable bean whose fields Gson maps by their
 * SerializedName keys. The full constructor takes seven fields plus a bit mask that nulls chosen
 * arguments; the other fields start null and are filled through setters. equals and hashCode cover
 * all thirteen fields, so two instances are equal only when every field matches.
 */
package app.membership4;

import app.models.time.FormatHelper;

import com.google.gson.annotations.SerializedName;

import app.valnedor.GiftOrderViewModel;
import app.model.SharingMode;
import app.model.MembershipPriceItem;
import app.model.MembershipPriceItemGiftGroup;
import app.model.MembershipPriceItemInfo;
import app.model.OrderPackageBankLoan;
import app.model.PriceConstructorAdd;
import app.model.PromoCode;
import app.model.SimpleData;

import java.util.ArrayList;
import java.util.Objects;

public final class MembershipOrderData {

    /**
     * The JSON key is customerName though the field holds a SimpleData, so JSON read or written
     * elsewhere must use that key.
     */
    @SerializedName("customerName")
    private SimpleData customerData;

    /**
     * The order observer trims the access gifts' gym lists inside these selections in place.
     */
    @SerializedName("selectedGifts")
    private ArrayList<GiftOrderViewModel.GiftGroupSelection> selectedGifts;

    @SerializedName("giftGroups")
    private ArrayList<MembershipPriceItemGiftGroup> giftGroups;

    @SerializedName("gymData")
    private SimpleData gymData;

    @SerializedName("customerType")
    private SharingMode customerType;

    @SerializedName("membershipPriceItem")
    private MembershipPriceItem membershipPriceItem;

    @SerializedName("membershipPriceItemInfo")
    private MembershipPriceItemInfo membershipPriceItemInfo;

    /**
     * Serialized through OrderScenario's own keys, "bankLoan" or "default".
     */
    @SerializedName("orderScenario")
    private OrderScenario orderScenario;

    @SerializedName("installmentId")
    private String installmentId;

    @SerializedName("loanData")
    private OrderPackageBankLoan loanData;

    @SerializedName("uidUpgrade")
    private String uidUpgrade;

    /**
     * Final with no setter: the constructor argument is the only way code here sets it.
     */
    @SerializedName("promoCode")
    private final PromoCode promoCode;

    /**
     * Without SerializedName, Gson uses the field name as the key; public and final, set only by
     * the constructor.
     */
    public final ArrayList<PriceConstructorAdd> additions;

    // Each set bit in the mask makes the matching argument fall back to null
    public MembershipOrderData(SimpleData customerData, SimpleData gymData, MembershipPriceItem membershipPriceItem,
            MembershipPriceItemInfo membershipPriceItemInfo, OrderScenario orderScenario, PromoCode promoCode,
            ArrayList<PriceConstructorAdd> additions, int mask) {
        // Bit per argument: 1 customerData, 8 gymData, 0x20 membershipPriceItem, 0x40
        // membershipPriceItemInfo, 0x80 orderScenario, 0x800 promoCode, 0x1000 additions; mask
        // 0x21 keeps all but customerData and membershipPriceItem, and 0 keeps all seven.
        SimpleData customerData2 = (mask & 1) != 0 ? null : customerData;
        SimpleData gymData2 = (mask & 8) != 0 ? null : gymData;
        MembershipPriceItem membershipPriceItem2 = (mask & 0x20) != 0 ? null : membershipPriceItem;
        MembershipPriceItemInfo membershipPriceItemInfo2 = (mask & 0x40) != 0 ? null : membershipPriceItemInfo;
        OrderScenario orderScenario2 = (mask & 0x80) != 0 ? null : orderScenario;
        PromoCode promoCode2 = (mask & 0x800) != 0 ? null : promoCode;
        ArrayList<PriceConstructorAdd> additions2 = (mask & 0x1000) != 0 ? null : additions;
        this.customerData = customerData2;
        // The other six fields are not constructor arguments and always start null.
        this.selectedGifts = null;
        this.giftGroups = null;
        this.gymData = gymData2;
        this.customerType = null;
        this.membershipPriceItem = membershipPriceItem2;
        this.membershipPriceItemInfo = membershipPriceItemInfo2;
        this.orderScenario = orderScenario2;
        this.installmentId = null;
        this.loanData = null;
        this.uidUpgrade = null;
        this.promoCode = promoCode2;
        this.additions = additions2;
    }

    public MembershipOrderData() {
        // 8191 is 0x1FFF, which sets every mask bit used above, so all seven arguments drop to
        // null and the instance starts empty.
        this(null, null, null, null, null, null, null, 8191);
    }

    public final SimpleData getCustomerData() {
        return this.customerData;
    }

    public final ArrayList<MembershipPriceItemGiftGroup> getGiftGroups() {
        return this.giftGroups;
    }

    public final SimpleData getGymData() {
        return this.gymData;
    }

    public final String getInstallmentId() {
        return this.installmentId;
    }

    public final OrderPackageBankLoan getLoanData() {
        return this.loanData;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference short-circuits to true; null or an object of another class fails the
        // instanceof test and is unequal.
        if (this == o) {
            return true;
        }
        if (!(o instanceof MembershipOrderData)) {
            return false;
        }
        MembershipOrderData other = (MembershipOrderData) o;
        if (!Objects.equals(this.customerData, other.customerData)) {
            return false;
        }
        if (!Objects.equals(this.selectedGifts, other.selectedGifts)) {
            return false;
        }
        if (!Objects.equals(this.giftGroups, other.giftGroups)) {
            return false;
        }
        if (!Objects.equals(this.gymData, other.gymData)) {
            return false;
        }
        // customerType and orderScenario are compared with != instead of Objects.equals; the field
        // order matches hashCode.
        if (this.customerType != other.customerType) {
            return false;
        }
        if (!Objects.equals(this.membershipPriceItem, other.membershipPriceItem)) {
            return false;
        }
        if (!Objects.equals(this.membershipPriceItemInfo, other.membershipPriceItemInfo)) {
            return false;
        }
        if (this.orderScenario != other.orderScenario) {
            return false;
        }
        if (!Objects.equals(this.installmentId, other.installmentId)) {
            return false;
        }
        if (!Objects.equals(this.loanData, other.loanData)) {
            return false;
        }
        if (!Objects.equals(this.uidUpgrade, other.uidUpgrade)) {
            return false;
        }
        if (!Objects.equals(this.promoCode, other.promoCode)) {
            return false;
        }
        if (!Objects.equals(this.additions, other.additions)) {
            return false;
        }
        // Two default instances are equal, since Objects.equals treats two nulls as equal.
        return true;
    }

    public final MembershipPriceItem getMembershipPriceItem() {
        return this.membershipPriceItem;
    }

    public final MembershipPriceItemInfo getMembershipPriceItemInfo() {
        return this.membershipPriceItemInfo;
    }

    public final OrderScenario getOrderScenario() {
        return this.orderScenario;
    }

    /** Sets the order scenario (the price list switches it to bankLoan before a part payment). */
    public final void setScenario(OrderScenario orderScenario) {
        this.orderScenario = orderScenario;
    }

    /**
     * Every field has a setter, so an instance's hash and equality change when it is mutated;
     * mutate it only while it is out of hash-based collections.
     */
    @Override
    public final int hashCode() {
        // Each field's hash, or 0 when null, is added and the sum multiplied by 31 before the next
        // field; additions is added last with no final multiply, so an all-null instance hashes to
        // 0.
        int result = (customerData == null ? 0 : customerData.hashCode()) * 31;
        result = (result + (selectedGifts == null ? 0 : selectedGifts.hashCode())) * 31;
        result = (result + (giftGroups == null ? 0 : giftGroups.hashCode())) * 31;
        result = (result + (gymData == null ? 0 : gymData.hashCode())) * 31;
        result = (result + (customerType == null ? 0 : customerType.hashCode())) * 31;
        result = (result + (membershipPriceItem == null ? 0 : membershipPriceItem.hashCode())) * 31;
        result = (result + (membershipPriceItemInfo == null ? 0 : membershipPriceItemInfo.hashCode())) * 31;
        result = (result + (orderScenario == null ? 0 : orderScenario.hashCode())) * 31;
        result = (result + (installmentId == null ? 0 : installmentId.hashCode())) * 31;
        result = (result + (loanData == null ? 0 : loanData.hashCode())) * 31;
        result = (result + (uidUpgrade == null ? 0 : uidUpgrade.hashCode())) * 31;
        result = (result + (promoCode == null ? 0 : promoCode.hashCode())) * 31;
        return result + (additions != null ? additions.hashCode() : 0);
    }

    public final PromoCode getPromoCode() {
        return this.promoCode;
    }

    public final ArrayList<GiftOrderViewModel.GiftGroupSelection> getSelectedGifts() {
        return this.selectedGifts;
    }

    public final String getUidUpgrade() {
        return this.uidUpgrade;
    }

    public final void setCustomerData(SimpleData customerData) {
        this.customerData = customerData;
    }

    public final void setSharingMode(SharingMode customerType) {
        this.customerType = customerType;
    }

    public final void setGiftGroups(ArrayList<MembershipPriceItemGiftGroup> giftGroups) {
        this.giftGroups = giftGroups;
    }

    public final void setGymData(SimpleData gymData) {
        this.gymData = gymData;
    }

    public final void setInstallmentId(String installmentId) {
        this.installmentId = installmentId;
    }

    public final void setLoanData(OrderPackageBankLoan loanData) {
        this.loanData = loanData;
    }

    public final void setMembershipPriceItem(MembershipPriceItem membershipPriceItem) {
        this.membershipPriceItem = membershipPriceItem;
    }

    public final void setMembershipPriceItemInfo(MembershipPriceItemInfo membershipPriceItemInfo) {
        this.membershipPriceItemInfo = membershipPriceItemInfo;
    }

    public final void setOrderScenario(OrderScenario orderScenario) {
        this.orderScenario = orderScenario;
    }

    @Override
    public final String toString() {
        // Lists all thirteen fields in declaration order; additions and the closing parenthesis go
        // to FormatHelper.close rather than being appended here.
        return FormatHelper.close(new StringBuilder("MembershipOrderData(customerData=").append(customerData).append(", selectedGifts=")
                .append(selectedGifts).append(", giftGroups=").append(giftGroups).append(", gymData=").append(gymData)
                .append(", customerType=").append(customerType).append(", membershipPriceItem=").append(membershipPriceItem)
                .append(", membershipPriceItemInfo=").append(membershipPriceItemInfo).append(", orderScenario=")
                .append(orderScenario).append(", installmentId=").append(installmentId).append(", loanData=")
                .append(loanData).append(", uidUpgrade=").append(uidUpgrade).append(", promoCode=").append(promoCode)
                .append(", additions="), additions, ')');
    }

    public final void setSelectedGifts(ArrayList<GiftOrderViewModel.GiftGroupSelection> selectedGifts) {
        this.selectedGifts = selectedGifts;
    }

    public final void setUidUpgrade(String uidUpgrade) {
        this.uidUpgrade = uidUpgrade;
    }
}
