package app.notifications;

import java.util.Comparator;

import app.model.Notification2;

public final class NotificationDateComparator<T> implements Comparator {
    // Newest notifications first
    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped, which gives descending date order.
        return kotlin.comparisons.ComparisonsKt.compareValues(((Notification2) obj2).getDate(), ((Notification2) obj).getDate());
    }
}
