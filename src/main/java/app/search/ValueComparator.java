/*
 * Sorts gyms ascending by getOrder through Kotlin's compareValues, which ranks null below any
 * value. Each element must be a Gym, or the cast throws.
 */
package app.search;

import java.util.Comparator;

import app.model.Gym;

public final class ValueComparator<T> implements Comparator<T> {
    @Override
    public int compare(T t0, T t1) {
        return kotlin.comparisons.ComparisonsKt.compareValues(
                (((Gym) t0).getOrder()),
                (((Gym) t1).getOrder())
        );
    }
}
