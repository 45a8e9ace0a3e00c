/*
 * Immutable request body naming an eventId and an optional categoryId, compared by value.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class GameCancellationRequestObject {

    @SerializedName("eventId")
    private final String eventId;

    @SerializedName("categoryId")
    private final String categoryId;

    /**
     * Accepts null for both arguments, but hashCode calls eventId.hashCode() directly, so it
     * throws NullPointerException when eventId is null; equals accepts nulls.
     */
    public GameCancellationRequestObject(String eventId, String categoryId) {
        this.eventId = eventId;
        this.categoryId = categoryId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameCancellationRequestObject)) {
            return false;
        }
        GameCancellationRequestObject gameCancellationRequestObject = (GameCancellationRequestObject) obj;
        if (!Intrinsics.areEqual(this.eventId, gameCancellationRequestObject.eventId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, gameCancellationRequestObject.categoryId)) {
            return false;
        }
        return true;
    }

    /**
     * Hash is h(eventId) * 31 plus h(categoryId) or 0; eventId "a" (97) with no category gives
     * 3007.
     */
    public final int hashCode() {
        int result = this.eventId.hashCode() * 31;
        String categoryId = this.categoryId;
        return result + (categoryId == null ? 0 : categoryId.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GameCancellationRequestObject(eventId=");
        sb.append(this.eventId);
        sb.append(", categoryId=");
        // The trailing categoryId and ')' go to FormatHelper.close, whose string is returned.
        return app.models.time.FormatHelper.close(sb, this.categoryId, ')');
    }
}
