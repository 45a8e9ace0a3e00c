/*
 * Holds an event's restrictions as Gson parses them: an optional age range, a student level and
 * four flags (members only, only with parents, prepaid, prebooked). Getters expose the age bounds
 * and the four flags. equals and hashCode cover all seven fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EventParameter {

    /**
     * The age bounds are boxed Integers, so a missing bound stays null instead of becoming 0.
     */
    @SerializedName("ageMax")
    private Integer ageMax;

    @SerializedName("ageMin")
    private Integer ageMin;

    @SerializedName("onlyMembers")
    private boolean onlyMembers;

    @SerializedName("onlyWithParents")
    private boolean onlyWithParents;

    @SerializedName("isPrePaid")
    private boolean isPrePaid;

    @SerializedName("isPreBooked")
    private boolean isPreBooked;

    @SerializedName("studentLevel")
    private StudentLevel studentLevel;

    public final Integer getAgeMax() {
        return this.ageMax;
    }

    public final Integer getAgeMin() {
        return this.ageMin;
    }

    public final boolean isOnlyMembers() {
        return this.onlyMembers;
    }

    public final boolean isOnlyWithParents() {
        return this.onlyWithParents;
    }

    public final boolean isPreBooked() {
        return this.isPreBooked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventParameter)) {
            return false;
        }
        EventParameter eventParameter = (EventParameter) obj;
        // studentLevel is an enum, so == is enough. The nullable Integers go through
        // Intrinsics.areEqual, which treats two nulls as equal.
        return this.studentLevel == eventParameter.studentLevel && Intrinsics.areEqual(this.ageMin, eventParameter.ageMin) && Intrinsics.areEqual(this.ageMax, eventParameter.ageMax) && this.onlyMembers == eventParameter.onlyMembers && this.onlyWithParents == eventParameter.onlyWithParents && this.isPrePaid == eventParameter.isPrePaid && this.isPreBooked == eventParameter.isPreBooked;
    }

    public final boolean isPrePaid() {
        return this.isPrePaid;
    }

    @Override
    public final int hashCode() {
        // Enum hash codes are identity based, so whenever studentLevel is set this hash can differ
        // between process runs and should not be persisted.
        StudentLevel studentLevel = this.studentLevel;
        int result = (studentLevel == null ? 0 : studentLevel.hashCode()) * 31;
        Integer ageMin = this.ageMin;
        result = (result + (ageMin == null ? 0 : ageMin.hashCode())) * 31;
        Integer ageMax = this.ageMax;
        result = (result + (ageMax != null ? ageMax.hashCode() : 0)) * 31;
        // Each boolean adds 1 or 0 rather than Boolean.hashCode. With every field null or false
        // except onlyMembers, the steps give 31, 961 and 29791, and 29791 is returned.
        result = (result + (this.onlyMembers ? 1 : 0)) * 31;
        result = (result + (this.onlyWithParents ? 1 : 0)) * 31;
        result = (result + (this.isPrePaid ? 1 : 0)) * 31;
        return result + (this.isPreBooked ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventParameter(studentLevel=");
        sb.append(this.studentLevel);
        sb.append(", ageMin=");
        sb.append(this.ageMin);
        sb.append(", ageMax=");
        sb.append(this.ageMax);
        sb.append(", onlyMembers=");
        sb.append(this.onlyMembers);
        sb.append(", onlyWithParents=");
        sb.append(this.onlyWithParents);
        sb.append(", isPrePaid=");
        sb.append(this.isPrePaid);
        sb.append(", isPreBooked=");
        sb.append(this.isPreBooked);
        sb.append(')');
        return sb.toString();
    }
}
