/*
 * Predicate that keeps a schedule whose student level is the very object given, compared with ==
 * rather than equals. A null value or schedule throws in the null checks.
 */
package app.model;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StudentLevelFilter extends Lambda implements Function2 {
    public static final StudentLevelFilter INSTANCE = new StudentLevelFilter();

    public StudentLevelFilter() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Schedule schedule = (Schedule) obj2;
        Intrinsics.checkNotNullParameter(obj, "value");
        Intrinsics.checkNotNullParameter(schedule, "element");
        return Boolean.valueOf(schedule.getStudentLevel() == obj);
    }
}
