/*
 * Read-only debt record read by Gson: a document id and ClientKind type, a date, a gym, an
 * optional customer, full and discounted amounts, and its DebtService lines, all exposed through
 * getters. equals, hashCode and toString cover every serialized field; only the checked flag is
 * left outside them.
 */
package app.model;

import app.models.time.FormatHelper;
import app.models.time.DateTime;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class Debt {

    @SerializedName("customerObject")
    private SimpleData customerObject;

    @SerializedName("amount")
    private float amount;

    @SerializedName("date")
    private DateTime date;

    @SerializedName("discountedAmount")
    private float discountedAmount;

    @SerializedName("docId")
    private String docId;

    @SerializedName("docType")
    private ClientKind docType;

    @SerializedName("gym")
    private SimpleData gym;

    @SerializedName("serviceList")
    private ArrayList<DebtService> serviceList;
    /**
     * Not annotated and not part of equals or hashCode, so toggling it never changes how a Debt
     * compares or where it sits in a hash-based collection.
     */
    public boolean checked;

    public final float getAmount() {
        return this.amount;
    }

    public final SimpleData getCustomerObject() {
        return this.customerObject;
    }

    public final DateTime getDate() {
        return this.date;
    }

    public final float getDiscountedAmount() {
        return this.discountedAmount;
    }

    public final String getDocId() {
        return this.docId;
    }

    public final ClientKind getDocTypeValue() {
        return this.docType;
    }

    public final SimpleData getGymValue() {
        return this.gym;
    }

    public final ArrayList<DebtService> getServiceListValue() {
        return this.serviceList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Debt)) {
            return false;
        }
        Debt debt = (Debt) obj;
        // Amounts are compared as boxed Float, so the Float.equals rules apply: NaN equals NaN,
        // while 0.0f and -0.0f differ. This matches the Float.hashCode used below.
        return Intrinsics.areEqual(this.date, debt.date) && Intrinsics.areEqual(this.docId, debt.docId) && this.docType == debt.docType && Intrinsics.areEqual(Float.valueOf(this.amount), Float.valueOf(debt.amount)) && Intrinsics.areEqual(Float.valueOf(this.discountedAmount), Float.valueOf(debt.discountedAmount)) && Intrinsics.areEqual(this.gym, debt.gym) && Intrinsics.areEqual(this.serviceList, debt.serviceList) && Intrinsics.areEqual(this.customerObject, debt.customerObject);
    }

    public final int hashCode() {
        // date adds nothing to the hash, but must not be null
        this.date.getClass();
        // Nests the chain with multiplier 31 in the order docId, docType, amount,
        // discountedAmount, gym, serviceList. docType, gym and serviceList are dereferenced and
        // must be non-null; docId goes through FormatHelper.hashStep.
        int iHashCode = (this.serviceList.hashCode() + ((this.gym.hashCode() + ((Float.hashCode(this.discountedAmount) + ((Float.hashCode(this.amount) + ((this.docType.hashCode() + FormatHelper.hashStep(this.docId, 0, 31)) * 31)) * 31)) * 31)) * 31)) * 31;
        SimpleData simpleData = this.customerObject;
        // customerObject is the only field given an explicit null check here, so it is the one
        // reference here that may be absent when a Debt is hashed.
        return iHashCode + (simpleData == null ? 0 : simpleData.hashCode());
    }

    public final String toString() {
        return "Debt(date=" + this.date + ", docId=" + this.docId + ", docType=" + this.docType + ", amount=" + this.amount + ", discountedAmount=" + this.discountedAmount + ", gym=" + this.gym + ", serviceList=" + this.serviceList + ", customerObject=" + this.customerObject + ')';
    }
}
