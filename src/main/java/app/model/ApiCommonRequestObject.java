/*
 * Wraps a single non-null uid as a Gson request body, with equality and hashing based on that uid
 * alone.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ApiCommonRequestObject {

    @SerializedName("uid")
    private final String uid;

    public ApiCommonRequestObject(String uid) {
        // Rejects a null uid when the object is built, so hashCode can call uid.hashCode() without
        // its own null check.
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.uid = uid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof ApiCommonRequestObject) && Intrinsics.areEqual(this.uid, ((ApiCommonRequestObject) other).uid)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.uid.hashCode();
    }

    public final String toString() {
        return "ApiCommonRequestObject(uid=" + this.uid + ")";
    }
}
