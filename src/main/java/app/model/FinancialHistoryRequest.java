/*
 * Request body asking for financial history around one document, serialized under the "currentDoc"
 * key.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class FinancialHistoryRequest {

    @SerializedName("currentDoc")
    private final CurrentDoc currentDoc;

    public FinancialHistoryRequest(CurrentDoc currentDoc) {
        this.currentDoc = currentDoc;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FinancialHistoryRequest) && Intrinsics.areEqual(this.currentDoc, ((FinancialHistoryRequest) obj).currentDoc);
    }

    public final int hashCode() {
        // currentDoc is dereferenced here, so it must be non-null before the request is hashed;
        // only equals accepts null.
        return this.currentDoc.hashCode();
    }

    public final String toString() {
        return "FinancialHistoryRequestObject(currentDoc=" + this.currentDoc + ')';
    }
}
