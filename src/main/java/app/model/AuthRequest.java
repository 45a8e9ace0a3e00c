/*
 * Holds the body of a request built from a phone number and a chain code. The constructor fills
 * the other three serialized fields with constant values, and Gson writes each field under the
 * name in its @SerializedName annotation. equals, hashCode and toString cover all five fields, so
 * two requests with the same phone and chain code compare equal.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AuthRequest {
    @SerializedName("phone")
    private final String phone;
    @SerializedName("chainCode")
    private final int chainCode;
    @SerializedName("remember")
    private final boolean remember;
    @SerializedName("appType")
    private final String appType;
    @SerializedName("systemType")
    private final String systemType;

    public AuthRequest(String phone, int chainCode) {
        // A null phone fails here with a Kotlin null-check exception, which lets equals, hashCode
        // and toString use the field without null checks.
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.phone = phone;
        this.chainCode = chainCode;
        // remember, appType and systemType are final and set only here, so every instance carries
        // true, "Customer" and "Android".
        this.remember = true;
        this.appType = "Customer";
        this.systemType = "Android";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthRequest)) {
            return false;
        }
        AuthRequest authRequest = (AuthRequest) obj;
        if (!Intrinsics.areEqual(this.phone, authRequest.phone)) {
            return false;
        }
        if (this.chainCode != authRequest.chainCode) {
            return false;
        }
        if (this.remember != authRequest.remember) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appType, authRequest.appType)) {
            return false;
        }
        return Intrinsics.areEqual(this.systemType, authRequest.systemType);
    }

    public final int hashCode() {
        // Folds phone, chainCode and remember with multiplier 31 (Integer.hashCode(chainCode) is
        // chainCode itself), passes that with appType to FormatHelper.hashStep, and adds
        // systemType's hash last.
        return this.systemType.hashCode() + FormatHelper.hashStep(this.appType, ((this.remember ? 1 : 0) + ((Integer.hashCode(this.chainCode) + (this.phone.hashCode() * 31)) * 31)) * 31, 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("AuthRequest(phone=");
        builder.append(this.phone);
        builder.append(", chainCode=");
        builder.append(this.chainCode);
        builder.append(", remember=");
        builder.append(this.remember);
        builder.append(", appType=");
        builder.append(this.appType);
        builder.append(", systemType=");
        return FormatHelper.close(builder, this.systemType, ')');
    }
}
