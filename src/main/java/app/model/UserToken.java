/*
 * Holds a token string with its user profile as read from JSON, compared and hashed on both
 * fields.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class UserToken {
    @SerializedName("userProfile")
    private UserProfile userProfile;
    @SerializedName("token")
    private String token;

    public final String getToken() {
        return this.token;
    }

    public final UserProfile getUserProfile() {
        return this.userProfile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UserToken)) {
                return false;
            }
            UserToken userToken = (UserToken) obj;
            if (!Intrinsics.areEqual(this.userProfile, userToken.userProfile)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.token, userToken.token)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so hashing needs a non-null token and profile; the
        // profile's hash is scaled by 31 before the token's is added.
        return this.token.hashCode() + (this.userProfile.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return FormatHelper.close(new StringBuilder("AddUserToToken(userProfile=").append(this.userProfile).append(", token="),
                this.token, ')');
    }
}
