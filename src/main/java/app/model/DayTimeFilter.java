/*
 * Predicate that keeps a schedule when the hour of its date falls in the chosen part of the day:
 * morning is before 12, day is from 12 up to but not including 18, and evening is from 18 on.
 */
package app.model;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DayTimeFilter extends Lambda implements Function2 {
    public static final DayTimeFilter INSTANCE = new DayTimeFilter();

    public DayTimeFilter() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Schedule schedule = (Schedule) obj2;
        Intrinsics.checkNotNullParameter(obj, "v");
        Intrinsics.checkNotNullParameter(schedule, "e");
        TimeOfDay timeOfDay = (TimeOfDay) obj;
        boolean matches;
        // Example: a schedule at hour 12 fails morning and evening and passes only day, while hour
        // 18 passes only evening. Any other constant throws NoWhenBranchMatchedException.
        switch (timeOfDay) {
            case morning:
                if (schedule.getDate().getHour() >= 12) {
                    matches = false;
                    break;
                }
                matches = true;
                break;
            case day: {
                int hour = schedule.getDate().getHour();
                matches = 12 <= hour && 18 > hour;
                break;
            }
            case evening:
                matches = schedule.getDate().getHour() >= 18;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return Boolean.valueOf(matches);
    }
}
