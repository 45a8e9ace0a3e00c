/*
 * Outgoing Gson body carrying one required uid, with equality, hash and text based on it.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class GymRequest {
    @SerializedName("uid")
    private final String uid;

    /**
     * A null uid is rejected with an exception naming "uid". The field is final and set only here,
     * which is why hashCode can call uid.hashCode directly.
     */
    public GymRequest(String str) {
        Intrinsics.checkNotNullParameter(str, "uid");
        this.uid = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof GymRequest) && Intrinsics.areEqual(this.uid, ((GymRequest) obj).uid);
    }

    public final int hashCode() {
        return this.uid.hashCode();
    }

    public final String toString() {
        StringBuilder q = new StringBuilder("GymRequestObject(uid=");
        // The builder, uid and ')' are passed to FormatHelper.close, and its result is returned.
        return FormatHelper.close(q, this.uid, ')');
    }
}
