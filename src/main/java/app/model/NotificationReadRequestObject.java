/*
 * Wraps one note identifier, set once in the constructor and written to JSON as "noteId"; equals,
 * hashCode and toString depend on it alone.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationReadRequestObject {

    @SerializedName(value = "noteId")
    private final String noteId;

    public NotificationReadRequestObject(String noteId) {
        super();
        this.noteId = noteId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotificationReadRequestObject)) {
            return false;
        }
        NotificationReadRequestObject other = (NotificationReadRequestObject) o;
        if (!Intrinsics.areEqual(noteId, other.noteId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null noteId hashes to 0, matching equals, which treats two null ids as equal.
        return noteId == null ? 0 : noteId.hashCode();
    }

    @Override
    public final String toString() {
        return "NotificationReadRequestObject(noteId=" + noteId + ")";
    }
}
