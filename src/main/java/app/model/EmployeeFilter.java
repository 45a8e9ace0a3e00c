package app.model;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps a schedule when CollectionsKt.contains finds its employee in the selected list. The list is
 * the filter's employees field.
 */
public final class EmployeeFilter extends Lambda implements Function2 {
    public static final EmployeeFilter INSTANCE = new EmployeeFilter();

    public EmployeeFilter() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Schedule schedule = (Schedule) obj2;
        Intrinsics.checkNotNullParameter(obj, "v");
        Intrinsics.checkNotNullParameter(schedule, "e");
        return Boolean.valueOf(CollectionsKt.contains((ArrayList) obj, schedule.getEmployee()));
    }
}
