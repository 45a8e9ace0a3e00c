/*
 * One entry of a financial history, read by Gson: when it happened, its operation type and
 * direction, the document it belongs to, a total amount, and the services and payments behind it.
 * Getters expose every field except type. equals compares all seven fields, and hashCode folds six
 * of them, leaving date out.
 */
package app.model;

import app.models.time.DateTime;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class FinancialHistoryOperation {

    @SerializedName("amount")
    private float amount;

    @SerializedName("date")
    private DateTime date;

    @SerializedName("direction")
    private TransactionType direction;

    @SerializedName("doc")
    private FinancialDocument doc;

    @SerializedName("paymentList")
    private ArrayList<FinancialPayment> paymentList;

    @SerializedName("serviceList")
    private ArrayList<FinancialService> serviceList;

    @SerializedName("type")
    private FinancialOperationType type;

    public final float getAmount() {
        return this.amount;
    }

    public final DateTime getDate() {
        return this.date;
    }

    public final TransactionType getDirection() {
        return this.direction;
    }

    public final FinancialDocument getDoc() {
        return this.doc;
    }

    public final ArrayList<FinancialPayment> getPaymentList() {
        return this.paymentList;
    }

    public final ArrayList<FinancialService> getServiceList() {
        return this.serviceList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinancialHistoryOperation)) {
            return false;
        }
        FinancialHistoryOperation financialHistoryOperation = (FinancialHistoryOperation) obj;
        // The enums type and direction are compared by identity, which is enough because each enum
        // constant has a single instance. amount goes through Float.equals, so NaN matches NaN.
        return Intrinsics.areEqual(this.date, financialHistoryOperation.date) && this.type == financialHistoryOperation.type && Intrinsics.areEqual(this.doc, financialHistoryOperation.doc) && Intrinsics.areEqual(Float.valueOf(this.amount), Float.valueOf(financialHistoryOperation.amount)) && Intrinsics.areEqual(this.serviceList, financialHistoryOperation.serviceList) && Intrinsics.areEqual(this.paymentList, financialHistoryOperation.paymentList) && this.direction == financialHistoryOperation.direction;
    }

    public final int hashCode() {
        // date adds nothing to the hash, but must not be null
        this.date.getClass();
        // type, doc, serviceList and paymentList are dereferenced without checks, so each must be
        // present before hashing. A JSON key that is absent leaves its field null, and hashing
        // then throws.
        int iHashCode = this.type.hashCode();
        int iHashCode2 = (this.doc.hashCode() + (iHashCode * 31)) * 31;
        int iHashCode3 = (Float.hashCode(this.amount) + iHashCode2) * 31;
        int iHashCode4 = (this.serviceList.hashCode() + iHashCode3) * 31;
        int iHashCode5 = (this.paymentList.hashCode() + iHashCode4) * 31;
        TransactionType transactionType = this.direction;
        // Only direction may be null here; it then adds 0. This keeps an operation with no
        // direction hashable and consistent with equals, where two null directions match.
        return iHashCode5 + (transactionType == null ? 0 : transactionType.hashCode());
    }

    public final String toString() {
        return "FinancialHistoryOperation(date=" + this.date + ", type=" + this.type + ", doc=" + this.doc + ", amount=" + this.amount + ", serviceList=" + this.serviceList + ", paymentList=" + this.paymentList + ", direction=" + this.direction + ')';
    }
}
