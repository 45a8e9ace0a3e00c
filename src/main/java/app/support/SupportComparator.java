package app.support;

import app.model.UserActivity;
import app.models.time.DateTime;

import java.util.Comparator;

/** Orders user activities by start date, earliest first; an activity without a date goes last. */
public final class SupportComparator<T extends UserActivity> implements Comparator<T> {

    @Override
    public int compare(T a, T b) {
        DateTime first = a.getStartDate();
        DateTime second = b.getStartDate();
        if (first == null) {
            return second == null ? 0 : 1;
        }
        if (second == null) {
            return -1;
        }
        return first.compareTo(second);
    }
}
