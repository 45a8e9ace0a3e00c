package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * The restore's answer: its result status ("active" once the password is restored). equals treats
 * any two instances as equal, and toString always prints null for result and users.
 */
public final class RestorePasswordResult {
    @SerializedName("result")
    private String result;

    public final String getResult() {
        return this.result;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestorePasswordResult)) {
            return false;
        }
        return Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null);
    }

    public final int hashCode() {
        throw null;
    }

    public final String toString() {
        return "RestorePasswordResult(result=null, users=null)";
    }
}
