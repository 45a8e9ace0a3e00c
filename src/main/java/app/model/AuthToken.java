/*
 * Holds a single token string read from JSON under the key "token"; nothing in this class assigns
 * it, and the class has no constructor or setter.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AuthToken {
    @SerializedName("token")
    private String token;

    public final String getToken() {
        return this.token;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AuthToken) && Intrinsics.areEqual(this.token, ((AuthToken) obj).token);
    }

    public final int hashCode() {
        String str = this.token;
        // A missing token hashes to 0, matching equals, which treats two null tokens as equal.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    public final String toString() {
        return FormatHelper.close(new StringBuilder("Token(token="), this.token, ')');
    }
}
