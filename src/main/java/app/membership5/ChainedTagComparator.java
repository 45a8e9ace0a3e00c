/*
 * Orders tags by the wrapped comparator and breaks ties by comparing the tags' text.
 */
package app.membership5;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import app.model.Tag;

public final class ChainedTagComparator<T> implements Comparator {

    public final Comparator primary;

    public ChainedTagComparator(TagNameComparator comparator) {
        this.primary = comparator;
    }

    public final int compare(Object obj, Object obj2) {
        int result = this.primary.compare(obj, obj2);
        // Kotlin compareValues puts a null text before any non-null text.
        return result == 0 ? ComparisonsKt.compareValues(((Tag) obj).getTag(), ((Tag) obj2).getTag()) : result;
    }
}
