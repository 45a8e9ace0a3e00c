/*
 * Predicate that keeps a schedule when the given age is at least its ageMin. For example, age 10
 * against ageMin 8 passes, while against ageMin 12 it fails.
 */
package app.model;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MinAgeFilter extends Lambda implements Function2 {
    public static final MinAgeFilter INSTANCE = new MinAgeFilter();

    public MinAgeFilter() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Schedule schedule = (Schedule) obj2;
        Intrinsics.checkNotNullParameter(obj, "v");
        Intrinsics.checkNotNullParameter(schedule, "e");
        return Boolean.valueOf(((Integer) obj).intValue() >= schedule.getAgeMin());
    }
}
