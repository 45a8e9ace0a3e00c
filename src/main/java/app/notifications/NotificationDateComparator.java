/*
 * Sorts NotificationItem values newest first by comparing the second item's date against the
 * first's; with Kotlin's compareValues, items with a null date sort last.
 */
package app.notifications;

import java.util.Comparator;

import app.model.NotificationItem;

public final class NotificationDateComparator<T> implements Comparator {
    // Newest notifications first
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((NotificationItem) obj2).getDate(), ((NotificationItem) obj).getDate());
    }
}
