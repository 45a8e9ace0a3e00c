/*
 * Immutable request body carrying a single noteId, compared by value.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OpenNotificationRequestObject {

    @SerializedName("noteId")
    private final String noteId;

    public OpenNotificationRequestObject(String noteId) {
        this.noteId = noteId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenNotificationRequestObject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.noteId, ((OpenNotificationRequestObject) obj).noteId)) {
            return false;
        }
        return true;
    }

    /**
     * With one field, the hash is just noteId's String hash, or 0 when noteId is null.
     */
    public final int hashCode() {
        String noteId = this.noteId;
        return noteId == null ? 0 : noteId.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OpenNotificationRequestObject(noteId=");
        // The noteId and ')' go to FormatHelper.close, whose string is returned.
        return app.models.time.FormatHelper.close(sb, this.noteId, ')');
    }
}
