/*
 * Carries one user uid as a Gson request body, serialized under the "uid" key, with value equality
 * and a readable toString.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AddUserToTokenRequest {

    @SerializedName("uid")
    private final String uid;

    public AddUserToTokenRequest(String str) {
        this.uid = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AddUserToTokenRequest) && Intrinsics.areEqual(this.uid, ((AddUserToTokenRequest) obj).uid);
    }

    public final int hashCode() {
        // uid is dereferenced with no null check, so a request built with a null uid still works
        // with equals but throws NullPointerException when it is hashed.
        return this.uid.hashCode();
    }

    public final String toString() {
        return FormatHelper.close(new StringBuilder("AddUserToTokenRequestObject(uid="), this.uid, ')');
    }
}
