/*
 * Predicate that keeps a schedule whose duration equals the chosen value. A value that is not an
 * Integer never matches, and a null value or schedule throws in the null checks.
 */
package app.model;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DurationFilter extends Lambda implements Function2 {
    public static final DurationFilter INSTANCE = new DurationFilter();

    public DurationFilter() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Schedule schedule = (Schedule) obj2;
        Intrinsics.checkNotNullParameter(obj, "v");
        Intrinsics.checkNotNullParameter(schedule, "e");
        int duration = schedule.getDuration();
        return Boolean.valueOf((obj instanceof Integer) && duration == ((Number) obj).intValue());
    }
}
