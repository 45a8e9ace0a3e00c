/*
 * Holds the server's reply to a customer registration: an error value, a user code and the new
 * uid. Values are read from JSON and exposed through getters; equality and hashing cover all three
 * fields.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class NewCustomerResponse {
    @SerializedName("error")
    private RegistrationError error;
    @SerializedName("userCode")
    private String userCode;
    @SerializedName("uid")
    private String uid;

    public final RegistrationError getError() {
        return this.error;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getUserCode() {
        return this.userCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NewCustomerResponse)) {
                return false;
            }
            NewCustomerResponse newCustomerResponse = (NewCustomerResponse) obj;
            // error is compared by reference, not equals, so two responses match only when they
            // hold the same error instance or both hold null.
            if (this.error != newCustomerResponse.error) {
                return false;
            }
            if (!Intrinsics.areEqual(this.userCode, newCustomerResponse.userCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.uid, newCustomerResponse.uid)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        RegistrationError registrationError = this.error;
        int uidHash = 0;
        // Null fields add 0; for example error null, userCode "a" and uid null give (0 * 31 + 97)
        // * 31 + 0 = 3007.
        int hashCode = (registrationError == null ? 0 : registrationError.hashCode()) * 31;
        String userCode = this.userCode;
        int withUserCode = (hashCode + (userCode == null ? 0 : userCode.hashCode())) * 31;
        String uid = this.uid;
        if (uid != null) {
            uidHash = uid.hashCode();
        }
        return withUserCode + uidHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NewCustomerRequestResponse(error=");
        sb.append(this.error);
        sb.append(", userCode=");
        sb.append(this.userCode);
        sb.append(", uid=");
        return FormatHelper.close(sb, this.uid, ')');
    }
}
