/*
 * Gson-read order record holding a uid with its UidType, an optional amount, a number and
 * BankLoanDetails. The fields are exposed only through getters. Equality and hash walk all five
 * fields in the order uid, uidType, amount, number, bankLoan.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerOrder {
    /**
     * No member assigns these fields, so they keep whatever deserialization set. Amount is a boxed
     * Float, so a missing key reads as null rather than 0.
     */
    @SerializedName("amount")
    private Float amount;
    @SerializedName("bankLoan")
    private BankLoanDetails bankLoan;
    @SerializedName("number")
    private String number;
    @SerializedName("uid")
    private String uid;
    @SerializedName("uidType")
    private UidType uidType;

    public final Float getAmount() {
        return this.amount;
    }

    public final BankLoanDetails getBankLoan() {
        return this.bankLoan;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getUid() {
        return this.uid;
    }

    public final UidType getUidType() {
        return this.uidType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerOrder)) {
            return false;
        }
        CustomerOrder customerOrder = (CustomerOrder) obj;
        // Float.equals inside areEqual compares bits, so two NaN amounts count as equal. The chain
        // stops at the first field that differs.
        return Intrinsics.areEqual(this.uid, customerOrder.uid) && this.uidType == customerOrder.uidType && Intrinsics.areEqual(this.amount, customerOrder.amount) && Intrinsics.areEqual(this.number, customerOrder.number) && Intrinsics.areEqual(this.bankLoan, customerOrder.bankLoan);
    }

    /**
     * Example: uid hash 1, uidType hash u and the rest null give (u+31)*29791. The running value
     * is multiplied by 31 after each field, and each null adds 0.
     */
    public final int hashCode() {
        int hashCode = this.uid.hashCode() * 31;
        // An enum's hash comes from Object identity and can change between runs, so this result
        // should not be stored.
        int hashCode2 = (this.uidType.hashCode() + hashCode) * 31;
        Float f = this.amount;
        int hashCode3 = (hashCode2 + (f == null ? 0 : f.hashCode())) * 31;
        String str = this.number;
        int hashCode4 = (hashCode3 + (str == null ? 0 : str.hashCode())) * 31;
        BankLoanDetails bankLoanDetails = this.bankLoan;
        return hashCode4 + (bankLoanDetails != null ? bankLoanDetails.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder q = new StringBuilder("CustomerOrder(uid=");
        q.append(this.uid);
        q.append(", uidType=");
        q.append(this.uidType);
        q.append(", amount=");
        q.append(this.amount);
        q.append(", number=");
        q.append(this.number);
        q.append(", bankLoan=");
        q.append(this.bankLoan);
        q.append(')');
        return q.toString();
    }
}
