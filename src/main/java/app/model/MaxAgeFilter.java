/*
 * Predicate that keeps a schedule when the given age is no greater than its ageMax. For example,
 * age 6 against ageMax 14 passes, while against ageMax 5 it fails.
 */
package app.model;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MaxAgeFilter extends Lambda implements Function2 {
    public static final MaxAgeFilter INSTANCE = new MaxAgeFilter();

    public MaxAgeFilter() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Schedule schedule = (Schedule) obj2;
        Intrinsics.checkNotNullParameter(obj, "v");
        Intrinsics.checkNotNullParameter(schedule, "e");
        return Boolean.valueOf(((Integer) obj).intValue() <= schedule.getAgeMax());
    }
}
