/*
 * Holds one pre-booking date with its time ranges from JSON. Equality compares both fields, while
 * the hash uses only the time range list, which keeps equal objects on equal hashes.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import app.models.time.DateTime;

public final class PreBookingDateList {
    @SerializedName("date")
    private DateTime date;
    @SerializedName("timeRangeList")
    private ArrayList<TimeRange> timeRangeList;

    public final DateTime getDate() {
        return this.date;
    }

    public final ArrayList<TimeRange> getTimeRangeList() {
        return this.timeRangeList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PreBookingDateList)) {
                return false;
            }
            PreBookingDateList preBookingDateList = (PreBookingDateList) obj;
            if (!Intrinsics.areEqual(this.date, preBookingDateList.date)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.timeRangeList, preBookingDateList.timeRangeList)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        DateTime dateTime = this.date;
        // The date adds nothing to the hash.
        if (dateTime != null) {
            dateTime.getClass();
        }
        // Entries with the same ranges on different dates therefore share a hash; for example a
        // null list gives 0 and an empty one gives 1 whatever the date.
        return (this.timeRangeList == null ? 0 : this.timeRangeList.hashCode()) + 0;
    }

    @Override
    public final String toString() {
        return "DateListForPreBookingVisit(date=" + this.date + ", timeRangeList=" + this.timeRangeList + ')';
    }
}
