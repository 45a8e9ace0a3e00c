/*
 * Holds the start and end dates of a membership activation, filled by Gson. There are no getters
 * or setters, so the values are reachable only through equals and toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import app.models.time.DateTime;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipActivation {

    @SerializedName("endDate")
    private DateTime endDate;

    @SerializedName("startDate")
    private DateTime startDate;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipActivation)) {
            return false;
        }
        MembershipActivation obj2 = (MembershipActivation) obj;
        return Intrinsics.areEqual(this.startDate, obj2.startDate) && Intrinsics.areEqual(this.endDate, obj2.endDate);
    }

    /**
     * A constant hash still gives equal instances equal hashes, but it puts every instance in one
     * hash bucket, so large hash sets of these degrade to linear scans.
     */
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
