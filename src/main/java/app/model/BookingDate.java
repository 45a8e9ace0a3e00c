/*
 * Holds one date and a list of hour values, both DateTime, filled by Gson through reflection from
 * the "date" and "hoursList" keys. The class has no constructor or setters, so callers only read
 * it through the two getters.
 */
package app.model;

import app.models.time.DateTime;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class BookingDate {
    @SerializedName("date")
    private DateTime date;
    @SerializedName("hoursList")
    private ArrayList<DateTime> hoursList;

    public final DateTime getDate() {
        return this.date;
    }

    public final ArrayList<DateTime> getHoursList() {
        return this.hoursList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof BookingDate) {
                BookingDate that = (BookingDate)other;
                // Intrinsics.areEqual is null-safe, and ArrayList equality compares elements in
                // order, so the same hours listed in a different order are not equal.
                if (Intrinsics.areEqual(this.date, that.date) && Intrinsics.areEqual(this.hoursList, that.hoursList)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        DateTime date = this.date;
        // Both date and hoursList are dereferenced with no guard, so hashCode needs both to be
        // non-null.
        return (0 + date.hashCode()) * 31 + this.hoursList.hashCode();
    }

    @Override
    public final String toString() {
        return "BookingDate(date=" + this.date + ", hoursList=" + this.hoursList + ')';
    }
}
