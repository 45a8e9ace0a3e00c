/*
 * Sorts service tags by ascending weight; TrainingDetailObserver orders its chips with it after
 * dropping duplicate tags.
 */
package app.servicedetails;

import java.util.Comparator;

import app.model.Tag;

public final class TagNameComparator<T> implements Comparator {

    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Tag) obj).getWeight(), ((Tag) obj2).getWeight());
    }
}
