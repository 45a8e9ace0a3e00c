/*
 * Holds one answer option of a poll question as read from and written to JSON. The user's choice
 * lives in the mutable answer, isSelected and comment fields, and the other fields stay fixed
 * after construction. isAnswered decides whether the user has responded. toRequest turns the
 * option into a PollAnswerInfo for sending, and it moves uid into a different slot when the type
 * is gyms. equals, hashCode and toString cover all eleven fields, and equals compares them
 * null-safely.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Answer {

    @SerializedName(value = "uid")
    private String uid;

    @SerializedName(value = "title")
    private final String title;

    @SerializedName(value = "answer")
    private String answer;

    @SerializedName(value = "needComment")
    private final Boolean needComment;

    /**
     * Changed through setSelected; isAnswered counts a selected option as answered even when it
     * has no typed text.
     */
    @SerializedName(value = "isSelected")
    private boolean isSelected;

    @SerializedName(value = "comment")
    private String comment;

    @SerializedName(value = "type")
    private final DataType type;

    @SerializedName(value = "length")
    private final Integer length;

    @SerializedName(value = "minValue")
    private final Integer minValue;

    @SerializedName(value = "maxValue")
    private final Integer maxValue;

    @SerializedName(value = "order")
    private final Integer order;

    public final String getUid() {
        return uid;
    }

    public final String getTitle() {
        return title;
    }

    public final String getAnswer() {
        return answer;
    }

    public final void setAnswer(String str) {
        answer = str;
    }

    public final Boolean getNeedComment() {
        return needComment;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final void setSelected(boolean z) {
        isSelected = z;
    }

    public final String getComment() {
        return comment;
    }

    public final void setComment(String str) {
        comment = str;
    }

    public final DataType getType() {
        return type;
    }

    public final Integer getLength() {
        return length;
    }

    public final Integer getOrder() {
        return order;
    }

    /**
     * Returns true when the option is selected, whatever its text. Otherwise it returns true only
     * when answer is non-null and non-empty: unselected with answer "" gives false, and unselected
     * with "5" gives true.
     */
    public final boolean isAnswered() {
        if (!isSelected) {
            CharSequence answerValue = answer;
            if (answerValue == null || answerValue.length() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * For type gyms, uid goes into the second PollAnswerInfo argument and the first is null. For
     * any other type, including a null type, uid goes first and the typed answer second. The
     * comment passes through in both cases: gyms with uid "g1" gives (null, "g1", comment).
     */
    public final PollAnswerInfo toRequest() {
        DataType answerType = type;
        DataType gyms = DataType.gyms;
        PollAnswerInfo requestToCheck = new PollAnswerInfo(
                answerType != gyms ? uid : null,
                answerType == gyms ? uid : answer,
                comment);
        return requestToCheck;
    }

    /**
     * Bits 1, 2, 8 and 0x40 of defaultsMask cover uid, title, needComment and type respectively.
     * The answer, comment and numeric fields start null and isSelected starts false whatever the
     * mask. Example: mask 2 keeps uid, needComment and type but leaves title null.
     */
    public Answer(
            String uid,
            String title,
            Boolean needComment,
            DataType type,
            int defaultsMask
    ) {
        super();
        // a set bit in defaultsMask replaces the matching argument with null
        this.uid = (defaultsMask & 1) != 0 ? null : uid;
        this.title = (defaultsMask & 2) != 0 ? null : title;
        this.answer = null;
        this.needComment = (defaultsMask & 8) != 0 ? null : needComment;
        this.isSelected = false;
        this.comment = null;
        this.type = (defaultsMask & 0x40) != 0 ? null : type;
        this.length = null;
        this.minValue = null;
        this.maxValue = null;
        this.order = null;
    }

    /**
     * Mask 2047 has the low eleven bits set, so every argument is discarded and each field ends up
     * null or false; the null arguments passed here never matter.
     */
    public Answer() {
        this(
                null, //uid
                null, //title
                null, //needComment
                null, //type
                2047
        );
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Answer)) {
            return false;
        }
        Answer other = (Answer) o;
        // Intrinsics.areEqual is null-safe: two nulls match, but a null against a value does not.
        if (!Intrinsics.areEqual(uid, other.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(answer, other.answer)) {
            return false;
        }
        if (!Intrinsics.areEqual(needComment, other.needComment)) {
            return false;
        }
        if (isSelected != other.isSelected) {
            return false;
        }
        if (!Intrinsics.areEqual(comment, other.comment)) {
            return false;
        }
        // Enum constants are singletons, so comparing by identity is enough, and two null types
        // match.
        if (type != other.type) {
            return false;
        }
        if (!Intrinsics.areEqual(length, other.length)) {
            return false;
        }
        if (!Intrinsics.areEqual(minValue, other.minValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(maxValue, other.maxValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(order, other.order)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash, using 0 for null, then multiplies the running total by
        // 31 in field order, so objects that are equal hash alike. Example with only title "a"
        // set: 0*31=0, then (0+97)*31=3007, then eight more multiplications by 31.
        int result = (uid == null ? 0 : uid.hashCode()) * 31;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        result = (result + (answer == null ? 0 : answer.hashCode())) * 31;
        result = (result + (needComment == null ? 0 : needComment.hashCode())) * 31;
        result = (result + (isSelected ? 1 : 0)) * 31;
        result = (result + (comment == null ? 0 : comment.hashCode())) * 31;
        result = (result + (type == null ? 0 : type.hashCode())) * 31;
        result = (result + (length == null ? 0 : length.hashCode())) * 31;
        result = (result + (minValue == null ? 0 : minValue.hashCode())) * 31;
        result = (result + (maxValue == null ? 0 : maxValue.hashCode())) * 31;
        return result + (order != null ? order.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Answer(uid=" + uid + ", title=" + title + ", answer=" + answer + ", needComment=" + needComment
                + ", isSelected=" + isSelected + ", comment=" + comment + ", type=" + type + ", length=" + length
                + ", minValue=" + minValue + ", maxValue=" + maxValue + ", order=" + order + ")";
    }
}
