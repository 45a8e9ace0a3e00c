/*
 * Carries the body of a loan request: a gym id, a user id, a purchase kind and an amount, each
 * written by Gson under its SerializedName key. The constructor sets the values once and they
 * never change. Equality, hashing and the printed form use all four.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BankLoanRequest {
    @SerializedName("amount")
    private final Float amount;
    @SerializedName("gymId")
    private final String gymId;
    @SerializedName("type")
    private final PurchaseKind type;
    @SerializedName("uid")
    private final String uid;

    /**
     * Any argument may be null; nothing here checks them.
     */
    public BankLoanRequest(String gymId, String uid, PurchaseKind purchaseKind, Float amount) {
        this.gymId = gymId;
        this.uid = uid;
        this.type = purchaseKind;
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BankLoanRequest)) {
            return false;
        }
        BankLoanRequest bankLoanRequest = (BankLoanRequest) other;
        if (Intrinsics.areEqual(this.gymId, bankLoanRequest.gymId)) {
            if (Intrinsics.areEqual(this.uid, bankLoanRequest.uid)) {
                // The purchase kind is compared with == rather than equals.
                if (this.type == bankLoanRequest.type) {
                    return Intrinsics.areEqual(this.amount, bankLoanRequest.amount);
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.gymId;
        int i = 0;
        // Folds the four fields in declaration order, each null counting as 0, so a request with
        // every field null hashes to 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        str = this.uid;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        PurchaseKind purchaseKind = this.type;
        hashCode = (hashCode + (purchaseKind == null ? 0 : purchaseKind.hashCode())) * 31;
        Float f = this.amount;
        if (f != null) {
            i = f.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // The printed label reads BankLoanRequestObject, not the class name.
        StringBuilder sb = new StringBuilder("BankLoanRequestObject(gymId=");
        sb.append(this.gymId);
        sb.append(", uid=");
        sb.append(this.uid);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(')');
        return sb.toString();
    }
}
