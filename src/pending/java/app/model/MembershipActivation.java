package app.model;

import app.models.time.DateTime;
import mf.i_2;

/**
 * No constructor or setter here assigns the dates, so they stay null unless filled from outside
 * this class.
 */
public final class MembershipActivation {

    @b9.b_2("endDate")
    private DateTime endDate;

    @b9.b_2("startDate")
    private DateTime startDate;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipActivation)) {
            return false;
        }
        MembershipActivation obj2 = (MembershipActivation) obj;
        // Every instance hashes to 0, so hash lookups rest entirely on this comparison.
        return i_2.b(this.startDate, obj2.startDate) && i_2.b(this.endDate, obj2.endDate);
    }

    public int hashCode() {
        // The date fields add nothing to the hash.
        return 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("MembershipActivation(startDate=");
        sb.append(this.startDate);
        sb.append(", endDate=");
        sb.append(this.endDate);
        sb.append(')');
        return sb.toString();
    }
}
