/*
 * Wraps a single uid as the JSON body of a membership gift request, with value equality on that
 * uid.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipGiftRequest {
    @SerializedName("uid")
    private final String uid;

    /**
     * No null check is made here, yet hashCode calls uid.hashCode() directly, so the uid must be
     * non-null for the object to be hashed.
     */
    public MembershipGiftRequest(String uid) {
        this.uid = uid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MembershipGiftRequest)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.uid, ((MembershipGiftRequest) obj).uid)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.uid.hashCode();
    }

    @Override
    public final String toString() {
        return FormatHelper.close(new StringBuilder("MembershipGiftRequestObject(uid="), this.uid, ')');
    }
}
