package app.model;

import java.util.ArrayList;

import collections.ListUtils2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps a schedule when ListUtils2.contains finds its service in the selected list. The list is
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
        Intrinsics.g(obj, "v");
        Intrinsics.g(schedule, "e");
        return Boolean.valueOf(ListUtils2.contains((ArrayList) obj, schedule.getService()));
    }
}
