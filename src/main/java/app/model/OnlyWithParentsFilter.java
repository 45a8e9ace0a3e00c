/*
 * Predicate that keeps a schedule whose isOnlyWithParents equals the given value, with no
 * negation. Given true, a schedule with false or null is dropped.
 */
package app.model;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnlyWithParentsFilter extends Lambda implements Function2 {
    public static final OnlyWithParentsFilter INSTANCE = new OnlyWithParentsFilter();

    public OnlyWithParentsFilter() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Schedule schedule = (Schedule) obj2;
        Intrinsics.checkNotNullParameter(obj, "v");
        Intrinsics.checkNotNullParameter(schedule, "e");
        return Boolean.valueOf(Intrinsics.areEqual(schedule.isOnlyWithParents(), obj));
    }
}
