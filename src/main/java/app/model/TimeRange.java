/*
 * Holds an optional duration and a list of DateTime hours read from JSON, compared by value.
 */
package app.model;

import app.models.time.DateTime;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class TimeRange {

    @SerializedName("duration")
    private Integer duration;

    /**
     * Set only by deserialization; hashCode needs hoursList to be non-null, while duration may be
     * null.
     */
    @SerializedName("hoursList")
    private ArrayList<DateTime> hoursList;

    public final Integer getDuration() {
        return this.duration;
    }

    public final ArrayList<DateTime> getHoursList() {
        return this.hoursList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeRange)) {
            return false;
        }
        TimeRange timeRange = (TimeRange) obj;
        if (!Intrinsics.areEqual(this.duration, timeRange.duration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hoursList, timeRange.hoursList)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Integer duration = this.duration;
        // Computes h(duration) * 31 + hoursList.hashCode(), where the list's hash combines its
        // DateTime elements in order.
        return this.hoursList.hashCode() + ((duration == null ? 0 : duration.hashCode()) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TimeRange(duration=");
        sb.append(this.duration);
        sb.append(", hoursList=");
        return app.models.time.FormatHelper.close(sb, this.hoursList, ')');
    }
}
