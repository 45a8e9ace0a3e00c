package listing;

import java.util.Comparator;

import app.model.MembershipHistory;

/**
 * Orders MembershipHistory entries newest first. Elements of any other type fail with
 * ClassCastException.
 */
public final class DescendingComparator<T> implements Comparator {
    // Arguments are swapped so that later dates come first.
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((MembershipHistory) second).getDate(), ((MembershipHistory) first).getDate());
    }
}
