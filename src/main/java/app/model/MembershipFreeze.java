/*
 * Describes a membership freeze, filled by Gson, with an int freezing value and optional start and
 * end DateTime values, all read through getters.
 */
package app.model;

import app.models.time.DateTime;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipFreeze {
    @SerializedName("freezing")
    private int freezing;
    @SerializedName("startDate")
    private DateTime startDate;
    @SerializedName("endDate")
    private DateTime endDate;

    public final DateTime getEndDate() {
        return this.endDate;
    }

    public final int getFreezing() {
        return this.freezing;
    }

    public final DateTime getStartDate() {
        return this.startDate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof MembershipFreeze) {
                MembershipFreeze that = (MembershipFreeze)other;
                // freezing compares as a primitive, and the two dates use null-safe
                // Intrinsics.areEqual, so two null dates match.
                if (this.freezing == that.freezing && Intrinsics.areEqual(this.startDate, that.startDate) && Intrinsics.areEqual(this.endDate, that.endDate)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself. With freezing 3 and both dates null, the
        // result is 3 * 31 * 31 = 2883.
        int result = Integer.hashCode(this.freezing);
        DateTime date = this.startDate;
        result = result * 31 + (date == null ? 0 : date.hashCode());
        date = this.endDate;
        result = result * 31 + (date == null ? 0 : date.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "MembershipFreeze(freezing="
                + this.freezing
                + ", startDate="
                + this.startDate
                + ", endDate="
                + this.endDate
                + ')';
    }
}
