/*
 * Immutable request body pairing an accessId with a packageId, compared by value; both may be
 * null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PriceConstructorAddRequest {

    @SerializedName("accessId")
    private final String accessId;

    @SerializedName("packageId")
    private final String packageId;

    public PriceConstructorAddRequest(String accessId, String packageId) {
        this.accessId = accessId;
        this.packageId = packageId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriceConstructorAddRequest)) {
            return false;
        }
        PriceConstructorAddRequest priceConstructorAddRequest = (PriceConstructorAddRequest) obj;
        if (!Intrinsics.areEqual(this.accessId, priceConstructorAddRequest.accessId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageId, priceConstructorAddRequest.packageId)) {
            return false;
        }
        return true;
    }

    /**
     * Hash is h(accessId) * 31 + h(packageId), with 0 for null, so order matters: "a","b" gives
     * 97*31+98 = 3105, while "b","a" gives 98*31+97 = 3135.
     */
    public final int hashCode() {
        String accessId = this.accessId;
        int packageIdHash = 0;
        int result = (accessId == null ? 0 : accessId.hashCode()) * 31;
        String packageId = this.packageId;
        if (packageId != null) {
            packageIdHash = packageId.hashCode();
        }
        return result + packageIdHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PriceConstructorAddRequest(accessId=");
        sb.append(this.accessId);
        sb.append(", packageId=");
        // The packageId and ')' go to FormatHelper.close, whose string is returned.
        return app.models.time.FormatHelper.close(sb, this.packageId, ')');
    }
}
