/*
 * Orders Game objects by event date with Kotlin's compareValues, which treats a null date as
 * smaller than any non-null date.
 */
package app.games;

import java.util.Comparator;

import app.model.Game;
import kotlin.comparisons.ComparisonsKt;

public final class ScheduleSlotComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Game) obj).getEventDate(), ((Game) obj2).getEventDate());
    }
}
