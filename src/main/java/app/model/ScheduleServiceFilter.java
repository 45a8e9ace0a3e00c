package app.model;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps a schedule when CollectionsKt.contains finds its service in the selected list. The list is
 * the filter's scheduleServices field.
 */
public final class ScheduleServiceFilter extends Lambda implements Function2 {
    public static final ScheduleServiceFilter INSTANCE = new ScheduleServiceFilter();

    public ScheduleServiceFilter() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Schedule schedule = (Schedule) obj2;
        Intrinsics.checkNotNullParameter(obj, "v");
        Intrinsics.checkNotNullParameter(schedule, "e");
        return Boolean.valueOf(CollectionsKt.contains((ArrayList) obj, schedule.getService()));
    }
}
