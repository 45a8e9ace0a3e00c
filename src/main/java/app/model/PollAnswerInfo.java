/*
 * An answer to one poll question: the chosen variantId, a free-text answer and a comment. All
 * three are optional, and all three take part in equals, hashCode and toString.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PollAnswerInfo {

    @SerializedName("answer")
    private final String answer;

    @SerializedName("comment")
    private final String comment;

    @SerializedName("variantId")
    private final String variantId;

    /**
     * No argument is checked, so a choice-only answer can pass null for answer and comment.
     */
    public PollAnswerInfo(String str, String str2, String str3) {
        this.variantId = str;
        this.answer = str2;
        this.comment = str3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PollAnswerInfo)) {
            return false;
        }
        PollAnswerInfo pollAnswerInfo = (PollAnswerInfo) obj;
        return Intrinsics.areEqual(this.variantId, pollAnswerInfo.variantId) && Intrinsics.areEqual(this.answer, pollAnswerInfo.answer) && Intrinsics.areEqual(this.comment, pollAnswerInfo.comment);
    }

    public final int hashCode() {
        String str = this.variantId;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.answer;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.comment;
        // Null fields add 0. For example, with only comment set the result is comment.hashCode();
        // with only variantId set it is variantId.hashCode() * 961.
        return iHashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PollAnswerInfo(variantId=");
        sb.append(this.variantId);
        sb.append(", answer=");
        sb.append(this.answer);
        sb.append(", comment=");
        return FormatHelper.close(sb, this.comment, ')');
    }
}
