/*
 * Request body carrying one poll id, which may be null, with equality and hashing based on that
 * id.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PollInfoRequestObject {

    @SerializedName("pollId")
    private final String pollId;

    public PollInfoRequestObject(String str) {
        // Stored as given, and written by Gson under the key pollId.
        this.pollId = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof PollInfoRequestObject) && Intrinsics.areEqual(this.pollId, ((PollInfoRequestObject) other).pollId)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        String str = this.pollId;
        // A null poll id hashes to 0, which matches equals, where two null ids are equal.
        return str == null ? 0 : str.hashCode();
    }

    public final String toString() {
        return "PollInfoRequestObject(pollId=" + this.pollId + ")";
    }
}
