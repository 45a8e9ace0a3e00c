/*
 * One FAQ section title with its list of questions as Gson reads them from JSON, compared by title
 * and by the contents of the question list.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class Faq {

    @SerializedName("section")
    private String section;

    @SerializedName("questions")
    private ArrayList<FaqQuestion> questions;

    public final ArrayList<FaqQuestion> getQuestions() {
        return this.questions;
    }

    public final String getSection() {
        return this.section;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Faq)) {
            return false;
        }
        Faq that = (Faq) object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.section, that.section)) {
            return false;
        }
        // ArrayList equality checks size and then each element in order with its own equals, so
        // the same questions in a different order do not match.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.questions, that.questions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the section title times 31 plus the list's hash, which combines the element
        // hashes in order.
        return this.questions.hashCode() + (this.section.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return app.models.time.FormatHelper.close(new StringBuilder("Faq(section=").append(this.section)
                .append(", questions="), this.questions, ')');
    }
}
