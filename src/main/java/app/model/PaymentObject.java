/*
 * Immutable payment body: a required uid, its required uid type and an optional bank loan, which
 * Gson writes under the annotated names. equals and hashCode cover all three fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentObject {

    @SerializedName("bankLoan")
    private final OrderPackageBankLoan bankLoan;

    @SerializedName("uid")
    private final String uid;

    @SerializedName("uidType")
    private final UidType uidType;

    public PaymentObject(String uid, UidType uidType, OrderPackageBankLoan bankLoan) {
        // These checks are what let hashCode call uid.hashCode and uidType.hashCode without null
        // guards.
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(uidType, "uidType");
        this.uid = uid;
        this.uidType = uidType;
        this.bankLoan = bankLoan;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentObject)) {
            return false;
        }
        PaymentObject paymentObject = (PaymentObject) obj;
        return Intrinsics.areEqual(this.uid, paymentObject.uid) && this.uidType == paymentObject.uidType && Intrinsics.areEqual(this.bankLoan, paymentObject.bankLoan);
    }

    @Override
    public final int hashCode() {
        // For uid "a" (hash 97), the first step adds the enum's identity hash to 97 * 31 = 3007
        // and multiplies by 31. The loan's hash, or 0, is added last. The enum part makes the
        // value differ between runs.
        int result = (this.uidType.hashCode() + (this.uid.hashCode() * 31)) * 31;
        OrderPackageBankLoan bankLoan = this.bankLoan;
        return result + (bankLoan == null ? 0 : bankLoan.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaymentObject(uid=");
        sb.append(this.uid);
        sb.append(", uidType=");
        sb.append(this.uidType);
        sb.append(", bankLoan=");
        sb.append(this.bankLoan);
        sb.append(')');
        return sb.toString();
    }
}
