/*
 * Immutable order body; Gson writes it under the annotated names. It holds the order and
 * installment uids, the gym, the customer, packages, gift groups, an optional bank loan, an
 * upgrade uid and added services. The constructor takes every field and checks none, so any of
 * them may be null. equals, hashCode and toString walk the fields in constructor order, and
 * getBankLoan is the only accessor.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class OrderPackage {

    @SerializedName("additions")
    private final ArrayList<AddictionService> additions;

    @SerializedName("bankLoan")
    private final OrderPackageBankLoan bankLoan;

    @SerializedName("customerId")
    private final String customerId;

    @SerializedName("gymId")
    private final String gymId;

    @SerializedName("giftList")
    private final ArrayList<OrderPackageGiftGroup> giftList;

    /**
     * The elements are typed Object, so their JSON shape and their part in equals depend on
     * whatever objects the caller puts in.
     */
    @SerializedName("packageList")
    private final ArrayList<Object> packageList;

    @SerializedName("uid")
    private final String uid;

    @SerializedName("uidInstallment")
    private final String uidInstallment;

    @SerializedName("uidUpgrade")
    private final String uidUpgrade;

    /**
     * The parameter order differs from the field declaration order, so positional calls must
     * follow this parameter list: uid, gymId, packageList, uidInstallment, giftList, customerId,
     * bankLoan, uidUpgrade, additions.
     */
    public OrderPackage(String uid, String gymId, ArrayList<Object> packageList, String uidInstallment, ArrayList<OrderPackageGiftGroup> giftList, String customerId, OrderPackageBankLoan bankLoan, String uidUpgrade, ArrayList<AddictionService> additions) {
        this.uid = uid;
        this.gymId = gymId;
        // The lists are kept by reference, so later changes the caller makes to them show up in
        // this order's JSON, equality and hash.
        this.packageList = packageList;
        this.uidInstallment = uidInstallment;
        this.giftList = giftList;
        this.customerId = customerId;
        this.bankLoan = bankLoan;
        this.uidUpgrade = uidUpgrade;
        this.additions = additions;
    }

    public final OrderPackageBankLoan getBankLoan() {
        return this.bankLoan;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderPackage)) {
            return false;
        }
        OrderPackage orderPackage = (OrderPackage) obj;
        // Lists compare element by element and in order, so the same gift groups in a different
        // order make two packages unequal.
        return Intrinsics.areEqual(this.uid, orderPackage.uid) && Intrinsics.areEqual(this.gymId, orderPackage.gymId) && Intrinsics.areEqual(this.packageList, orderPackage.packageList) && Intrinsics.areEqual(this.uidInstallment, orderPackage.uidInstallment) && Intrinsics.areEqual(this.giftList, orderPackage.giftList) && Intrinsics.areEqual(this.customerId, orderPackage.customerId) && Intrinsics.areEqual(this.bankLoan, orderPackage.bankLoan) && Intrinsics.areEqual(this.uidUpgrade, orderPackage.uidUpgrade) && Intrinsics.areEqual(this.additions, orderPackage.additions);
    }

    @Override
    public final int hashCode() {
        // Each field adds its hash, or 0 for null, and the sum is multiplied by 31. With only uid
        // set to "a" (hash 97), 97 is multiplied by 31 eight times and the int product wraps on
        // overflow.
        String uid = this.uid;
        int result = (uid == null ? 0 : uid.hashCode()) * 31;
        String gymId = this.gymId;
        result = (result + (gymId == null ? 0 : gymId.hashCode())) * 31;
        ArrayList<Object> packageList = this.packageList;
        result = (result + (packageList == null ? 0 : packageList.hashCode())) * 31;
        String uidInstallment = this.uidInstallment;
        result = (result + (uidInstallment == null ? 0 : uidInstallment.hashCode())) * 31;
        ArrayList<OrderPackageGiftGroup> giftList = this.giftList;
        result = (result + (giftList == null ? 0 : giftList.hashCode())) * 31;
        String customerId = this.customerId;
        result = (result + (customerId == null ? 0 : customerId.hashCode())) * 31;
        OrderPackageBankLoan bankLoan = this.bankLoan;
        result = (result + (bankLoan == null ? 0 : bankLoan.hashCode())) * 31;
        String uidUpgrade = this.uidUpgrade;
        result = (result + (uidUpgrade == null ? 0 : uidUpgrade.hashCode())) * 31;
        ArrayList<AddictionService> additions = this.additions;
        return result + (additions != null ? additions.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OrderPackage(uid=");
        sb.append(this.uid);
        sb.append(", gymId=");
        sb.append(this.gymId);
        sb.append(", packageList=");
        sb.append(this.packageList);
        sb.append(", uidInstallment=");
        sb.append(this.uidInstallment);
        sb.append(", giftList=");
        sb.append(this.giftList);
        sb.append(", customerId=");
        sb.append(this.customerId);
        sb.append(", bankLoan=");
        sb.append(this.bankLoan);
        sb.append(", uidUpgrade=");
        sb.append(this.uidUpgrade);
        sb.append(", additions=");
        return app.models.time.FormatHelper.close(sb, this.additions, ')');
    }
}
