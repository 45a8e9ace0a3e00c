/*
 * A poll summary read from JSON: its id, title, end date and completion flag, each with a getter.
 * equals compares all four fields, while hashCode uses three; every field may be null.
 */
package app.model;

import app.models.time.DateTime;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Poll {

    @SerializedName("endDate")
    private DateTime endDate;

    @SerializedName("isCompleted")
    private Boolean completed;

    @SerializedName("pollId")
    private String pollId;

    @SerializedName("title")
    private String title;

    public final DateTime getEndDate() {
        return this.endDate;
    }

    public final String getPollId() {
        return this.pollId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Boolean getCompleted() {
        return this.completed;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Poll)) {
            return false;
        }
        Poll poll = (Poll) obj;
        // endDate takes part here even though hashCode skips it. Equal polls still get equal
        // hashes, because the hash uses a subset of the compared fields.
        return Intrinsics.areEqual(this.pollId, poll.pollId) && Intrinsics.areEqual(this.endDate, poll.endDate) && Intrinsics.areEqual(this.title, poll.title) && Intrinsics.areEqual(this.completed, poll.completed);
    }

    public final int hashCode() {
        String str = this.pollId;
        int i = 0;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        // endDate adds nothing to the hash
        int iHashCode2 = iHashCode * 31;
        String str2 = this.title;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Boolean bool = this.completed;
        if (bool != null) {
            i = bool.hashCode();
        }
        // The same chain with multiplier 31 as the other models. For example, a poll whose only
        // set field is completed = false hashes to 1237, which is Boolean.FALSE's hash, since
        // every earlier term is 0.
        return iHashCode3 + i;
    }

    public final String toString() {
        return "Poll(pollId=" + this.pollId + ", endDate=" + this.endDate + ", title=" + this.title + ", isCompleted=" + this.completed + ')';
    }
}
