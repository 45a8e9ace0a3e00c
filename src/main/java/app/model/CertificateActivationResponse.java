/*
 * Gson wrapper for a response's "result" key. The class has no constructor or setter, so result is
 * filled only when the response is deserialized.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CertificateActivationResponse {

    @SerializedName("result")
    private String result;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two responses match when their result strings are equal or both are null.
        return (obj instanceof CertificateActivationResponse) && Intrinsics.areEqual(this.result, ((CertificateActivationResponse) obj).result);
    }

    /**
     * A response whose result key was absent hashes to 0, consistent with equals,
     * which accepts null.
     */
    public final int hashCode() {
        return this.result == null ? 0 : this.result.hashCode();
    }

    public final String toString() {
        return FormatHelper.close(new StringBuilder("CertificateActivationResponse(result="), this.result, ')');
    }
}
