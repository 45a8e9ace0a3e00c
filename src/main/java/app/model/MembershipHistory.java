/*
 * Records one history entry: a date, an operation name and a description, read from JSON and
 * exposed through getters only. equals checks all three fields null-safely, while hashCode uses
 * only operation and description. Entries that differ only by date therefore share a hash but
 * remain unequal.
 */
package app.model;

import app.models.time.DateTime;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipHistory {

    @SerializedName(value = "date")
    private DateTime date;

    @SerializedName(value = "operation")
    private String operation;

    @SerializedName(value = "description")
    private String description;

    public final DateTime getDate() {
        return date;
    }

    public final String getDescription() {
        return description;
    }

    public final String getOperation() {
        return operation;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MembershipHistory)) {
            return false;
        }
        MembershipHistory other = (MembershipHistory) o;
        if (!Intrinsics.areEqual(date, other.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(operation, other.operation)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // the date adds nothing to the hash
        int result = (operation == null ? 0 : operation.hashCode()) * 31;
        // Example: operation null and description "a" gives 0*31 + 97 = 97; operation "a" and
        // description null gives 3007.
        return result + (description != null ? description.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MembershipHistory(date=" + date + ", operation=" + operation + ", description=" + description + ")";
    }
}
