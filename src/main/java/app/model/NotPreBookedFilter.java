/*
 * Predicate that keeps a schedule whose isPreBooked value differs from the given one. For example,
 * given true, schedules with false or null pass and those with true are dropped.
 */
package app.model;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotPreBookedFilter extends Lambda implements Function2 {
    public static final NotPreBookedFilter INSTANCE = new NotPreBookedFilter();

    public NotPreBookedFilter() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Schedule schedule = (Schedule) obj2;
        Intrinsics.checkNotNullParameter(obj, "v");
        Intrinsics.checkNotNullParameter(schedule, "e");
        return Boolean.valueOf(Intrinsics.areEqual(schedule.isPreBooked(), obj) ^ true);
    }
}
