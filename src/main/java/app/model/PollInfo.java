/*
 * Poll description with a title, intro, outro, section and a list of PollQuestion entries, read
 * from JSON. Only content, intro and outro have getters. equals, hashCode and toString all cover
 * the five fields in the order title, intro, outro, section, content.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PollInfo {

    /**
     * Order matters: ArrayList equality compares the questions pairwise by position, so a
     * reordered poll is unequal.
     */
    @SerializedName("content")
    private ArrayList<PollQuestion> content;

    @SerializedName("intro")
    private String intro;

    @SerializedName("outro")
    private String outro;

    @SerializedName("section")
    private String section;

    @SerializedName("title")
    private String title;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PollInfo)) {
            return false;
        }
        PollInfo other2 = (PollInfo) other;
        // Each check uses Intrinsics.areEqual, so two null strings count as equal, and the method
        // returns at the first field that differs.
        if (!Intrinsics.areEqual(this.title, other2.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.intro, other2.intro)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.outro, other2.outro)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.section, other2.section)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, other2.content)) {
            return false;
        }
        return true;
    }

    public final ArrayList<PollQuestion> getContent() {
        return this.content;
    }

    public final String getIntro() {
        return this.intro;
    }

    public final String getOutro() {
        return this.outro;
    }

    public final int hashCode() {
        String str0 = this.title;
        // Each field adds 0 when null, and the running sum is multiplied by 31 before each later
        // field; title "a" alone gives 97*31^4 = 89581537.
        int iHashCode = (str0 == null ? 0 : str0.hashCode()) * 31;
        String str = this.intro;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.outro;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.section;
        int iHashCode4 = (iHashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        ArrayList<PollQuestion> arrayList = this.content;
        return iHashCode4 + (arrayList != null ? arrayList.hashCode() : 0);
    }

    public final String toString() {
        String str = this.title;
        String str2 = this.intro;
        String str3 = this.outro;
        String str4 = this.section;
        ArrayList<PollQuestion> arrayList = this.content;
        // Builds PollInfo(title=..., intro=..., outro=..., section=..., content=...), printing the
        // content list through its elements' toString.
        StringBuilder sbS = new StringBuilder("PollInfo(title=");
        sbS.append(str);
        sbS.append(", intro=");
        sbS.append(str2);
        sbS.append(", outro=");
        sbS.append(str3);
        sbS.append(", section=");
        sbS.append(str4);
        sbS.append(", content=");
        sbS.append(arrayList);
        sbS.append(")");
        return sbS.toString();
    }
}
