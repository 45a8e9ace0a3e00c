/*
 * A one-field request body that carries the search substring, which Gson serializes under subStr.
 * Equality compares that string null-safely.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class SearchCustomerRequest {

    @SerializedName("subStr")
    private final String subStr;

    public SearchCustomerRequest(String subStr) {
        // The substring is stored exactly as given, with no trimming and no null check.
        this.subStr = subStr;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SearchCustomerRequest)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.subStr, ((SearchCustomerRequest) object).subStr);
    }

    @Override
    public final int hashCode() {
        return this.subStr.hashCode();
    }

    @Override
    public final String toString() {
        return app.models.time.FormatHelper.close(new StringBuilder("SearchCustomerRequestBody(subStr="), this.subStr, ')');
    }
}
