/*
 * Bundles a poll id, a question id and a list of PollAnswerInfo entries into one request body
 * whose fields are fixed after construction. The list reference is stored as given, so changes the
 * caller makes to that list later show up here. equals and hashCode rely on ArrayList's
 * element-wise, order-sensitive comparison of the entries.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PollAnswerRequestObject {

    @SerializedName(value = "pollId")
    private final String pollId;

    @SerializedName(value = "questionId")
    private final String questionId;

    /**
     * May be null: equals, hashCode and toString all handle a null list.
     */
    @SerializedName(value = "answerList")
    private final ArrayList<PollAnswerInfo> answerList;

    public PollAnswerRequestObject(String pollId, String questionId, ArrayList<PollAnswerInfo> answerList) {
        super();
        this.pollId = pollId;
        this.questionId = questionId;
        this.answerList = answerList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PollAnswerRequestObject)) {
            return false;
        }
        PollAnswerRequestObject other = (PollAnswerRequestObject) o;
        if (!Intrinsics.areEqual(pollId, other.pollId)) {
            return false;
        }
        if (!Intrinsics.areEqual(questionId, other.questionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(answerList, other.answerList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = (pollId == null ? 0 : pollId.hashCode()) * 31;
        result = (result + (questionId == null ? 0 : questionId.hashCode())) * 31;
        // Example: both ids null and an empty list gives 0*31=0, then (0+0)*31=0, then 0+1=1,
        // because an empty ArrayList hashes to 1.
        return result + (answerList != null ? answerList.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PollAnswerRequestObject(pollId=" + pollId + ", questionId=" + questionId + ", answerList="
                + answerList + ")";
    }
}
