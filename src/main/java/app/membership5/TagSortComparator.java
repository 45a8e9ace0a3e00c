/*
 * FilterAdapter sorts each group's tags with this; lower weights come first, and compareValues
 * ranks null lowest.
 */
package app.membership5;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import app.model.Tag;

public final class TagSortComparator<T> implements Comparator {

    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Tag) obj).getWeight(), ((Tag) obj2).getWeight());
    }
}
