/*
 * Holds one page of financial history operations from JSON, with a flag telling whether it is the
 * last page.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class FinancialHistory {
    /**
     * The field lastPage maps to the JSON key isLastPage; as a boxed Boolean it stays null when no
     * value is read.
     */
    @SerializedName("isLastPage")
    private Boolean lastPage;
    @SerializedName("operations")
    private ArrayList<FinancialHistoryOperation> operations;

    public final ArrayList<FinancialHistoryOperation> getOperations() {
        return this.operations;
    }

    public final Boolean getLastPage() {
        return this.lastPage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FinancialHistory)) {
                return false;
            }
            FinancialHistory financialHistory = (FinancialHistory) obj;
            if (!Intrinsics.areEqual(this.lastPage, financialHistory.lastPage)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.operations, financialHistory.operations)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Boolean lastPage = this.lastPage;
        // Example: lastPage true hashes to 1231 and an empty operations list to 1, giving 1231 *
        // 31 + 1 = 38162; a null lastPage adds 0, but operations is dereferenced and must be
        // non-null.
        return this.operations.hashCode() + ((lastPage == null ? 0 : lastPage.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "FinancialHistory(isLastPage=" + this.lastPage + ", operations=" + this.operations + ')';
    }
}
