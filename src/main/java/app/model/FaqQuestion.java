/*
 * A question and answer pair filled by Gson, plus a public expanded flag that equals, hashCode and
 * toString leave out.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class FaqQuestion {
    @SerializedName(
            value = "question"
    )
    private String question;
    @SerializedName(
            value = "answer"
    )
    private String answer;
    /**
     * Not annotated and not part of equals, hashCode or toString, so flipping it never changes
     * equality or the hash, even while the object sits in a hashed collection.
     */
    public boolean expanded;

    public final String getAnswer() {
        return this.answer;
    }

    public final String getQuestion() {
        return this.question;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof FaqQuestion) {
                FaqQuestion that = (FaqQuestion)other;
                if (Intrinsics.areEqual(this.question, that.question) && Intrinsics.areEqual(this.answer, that.answer)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Both question and answer are dereferenced with no null guard, so hashCode needs both
        // non-null.
        return this.question.hashCode() * 31 + this.answer.hashCode();
    }

    @Override
    public final String toString() {
        return "FaqQuestion(question=" + this.question + ", answer=" + this.answer + ')';
    }
}
