/*
 * Wraps a single password string as the JSON body of a phone confirmation request, with value
 * equality on that string.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneConfirmationRequest {
    @SerializedName("password")
    private final String password;

    /**
     * Stored without a null check; hashCode dereferences it, so only a non-null password can be
     * hashed.
     */
    public PhoneConfirmationRequest(String password) {
        this.password = password;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PhoneConfirmationRequest)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.password, ((PhoneConfirmationRequest) obj).password)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.password.hashCode();
    }

    @Override
    public final String toString() {
        return FormatHelper.close(new StringBuilder("PhoneConfirmationRequestObject(password="), this.password, ')');
    }
}
