package app.model;

import java.util.ArrayList;

/**
 * Immutable request object. owner, card and deposits may be null.
 */
public final class PaymentRequest {

    @b9.b_2("uid")
    private final String uid;

    @b9.b_2("owner")
    private final String owner;

    @b9.b_2("card")
    private final String card;

    @b9.b_2("deposits")
    private final ArrayList<PaymentDepositRequest> deposits;

    /**
     * The deposits list is stored by reference, so later changes to the caller's list show up
     * here.
     */
    public PaymentRequest(String uid, String owner, String card, ArrayList<PaymentDepositRequest> deposits) {
        mf.i_2.g(uid, "uid");
        this.uid = uid;
        this.owner = owner;
        this.card = card;
        this.deposits = deposits;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PaymentRequest)) {
            return false;
        }
        PaymentRequest that = (PaymentRequest) object;
        if (!mf.i_2.b(this.uid, that.uid)) {
            return false;
        }
        if (!mf.i_2.b(this.owner, that.owner)) {
            return false;
        }
        if (!mf.i_2.b(this.card, that.card)) {
            return false;
        }
        if (!mf.i_2.b(this.deposits, that.deposits)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The chain runs uid, owner, card, deposits. With the last three null, the result is
        // uid.hashCode() * 29791, which is 31 cubed.
        int hash = this.uid.hashCode() * 31;
        hash = (hash + (this.owner == null ? 0 : this.owner.hashCode())) * 31;
        hash = (hash + (this.card == null ? 0 : this.card.hashCode())) * 31;
        ArrayList<PaymentDepositRequest> list = this.deposits;
        return hash + (list != null ? list.hashCode() : 0);
    }

    /**
     * The printed prefix is PaymentRequestObject, not the class name.
     */
    @Override
    public final String toString() {
        return androidx.appcompat.widget.t0_2.d(new StringBuilder("PaymentRequestObject(uid=").append(this.uid)
                .append(", owner=").append(this.owner).append(", card=").append(this.card).append(", deposits="),
                this.deposits, ')');
    }
}
