/*
 * An immutable payment request body for Gson to serialize: a uid, optional owner and card strings,
 * and a list of deposit requests. The constructor rejects a null uid, which lets hashCode call
 * uid.hashCode without a null check, while the other three fields may be null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class PaymentRequest {

    @SerializedName("uid")
    private final String uid;

    @SerializedName("owner")
    private final String owner;

    @SerializedName("card")
    private final String card;

    @SerializedName("deposits")
    private final ArrayList<PaymentDepositRequest> deposits;

    public PaymentRequest(String uid, String owner, String card, ArrayList<PaymentDepositRequest> deposits) {
        // Throws before any field is set, so no instance ever holds a null uid.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uid, "uid");
        this.uid = uid;
        this.owner = owner;
        this.card = card;
        // The caller's list is stored as passed, so later changes to that list also show in this
        // request and in its hash.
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
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.uid, that.uid)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.owner, that.owner)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.card, that.card)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deposits, that.deposits)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: uid "a" (hash 97) with the other fields null gives 97 * 31 * 31 * 31 =
        // 2,889,727, since each null step adds 0 and multiplies by 31.
        int hash = this.uid.hashCode() * 31;
        hash = (hash + (this.owner == null ? 0 : this.owner.hashCode())) * 31;
        hash = (hash + (this.card == null ? 0 : this.card.hashCode())) * 31;
        ArrayList<PaymentDepositRequest> list = this.deposits;
        return hash + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return app.models.time.FormatHelper.close(new StringBuilder("PaymentRequestObject(uid=").append(this.uid)
                .append(", owner=").append(this.owner).append(", card=").append(this.card).append(", deposits="),
                this.deposits, ')');
    }
}
