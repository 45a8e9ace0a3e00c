/*
 * Holds payment choices parsed by Gson, each nullable and each exposed by a getter. They are an
 * owner, card and deposit lists, a personal flag, a bank loan, a selected flag and a pending
 * payment. equals and hashCode use only owner, cards, deposits, personal and bankLoan. So selected
 * and pendingPayment have no effect on equality.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentOptions {

    @SerializedName("bankLoan")
    private OrderPackageBankLoan bankLoan;

    @SerializedName("cards")
    private ArrayList<PaymentCard> cards;

    @SerializedName("deposits")
    private ArrayList<PaymentDeposit> deposits;

    @SerializedName("owner")
    private PaymentOwner owner;

    /**
     * A boxed Boolean, so a missing value is null, and callers must tell that apart from false.
     */
    @SerializedName("personal")
    private Boolean personal;

    public final OrderPackageBankLoan getBankLoan() {
        return this.bankLoan;
    }

    /**
     * The stored list itself is returned, so changes a caller makes to it alter this object.
     */
    public final ArrayList<PaymentCard> getCards() {
        return this.cards;
    }

    public final ArrayList<PaymentDeposit> getDeposits() {
        return this.deposits;
    }

    public final PaymentOwner getOwner() {
        return this.owner;
    }

    public final Boolean getPersonal() {
        return this.personal;
    }

    /** Whether the server marks this option as the chosen one. */
    @SerializedName("selected")
    private Boolean selected;

    /** A payment of this option already started and waiting to be sent, if any. */
    @SerializedName("pendingPayment")
    private Payment pendingPayment;

    public final Boolean getSelected() {
        return this.selected;
    }

    public final Payment getPendingPayment() {
        return this.pendingPayment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentOptions)) {
            return false;
        }
        PaymentOptions paymentOptions = (PaymentOptions) obj;
        // The lists compare element by element and in order, using the cards' and deposits' own
        // equals.
        return Intrinsics.areEqual(this.owner, paymentOptions.owner) && Intrinsics.areEqual(this.cards, paymentOptions.cards) && Intrinsics.areEqual(this.deposits, paymentOptions.deposits) && Intrinsics.areEqual(this.personal, paymentOptions.personal) && Intrinsics.areEqual(this.bankLoan, paymentOptions.bankLoan);
    }

    @Override
    public final int hashCode() {
        // A null field counts as 0, and each step multiplies by 31. If only personal is true
        // (Boolean hash 1231), the steps give 0, 0, 0, then 1231 * 31 = 38161, and 38161 is
        // returned.
        int result = (this.owner == null ? 0 : this.owner.hashCode()) * 31;
        ArrayList<PaymentCard> cards = this.cards;
        result = (result + (cards == null ? 0 : cards.hashCode())) * 31;
        ArrayList<PaymentDeposit> deposits = this.deposits;
        result = (result + (deposits == null ? 0 : deposits.hashCode())) * 31;
        Boolean personal = this.personal;
        result = (result + (personal == null ? 0 : personal.hashCode())) * 31;
        OrderPackageBankLoan bankLoan = this.bankLoan;
        return result + (bankLoan != null ? bankLoan.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaymentOptions(owner=");
        sb.append(this.owner);
        sb.append(", cards=");
        sb.append(this.cards);
        sb.append(", deposits=");
        sb.append(this.deposits);
        sb.append(", personal=");
        sb.append(this.personal);
        sb.append(", bankLoan=");
        sb.append(this.bankLoan);
        sb.append(')');
        return sb.toString();
    }
}
