/*
 * Seven consecutive CalendarDate days starting at a given date, with a lookup by Calendar day of
 * week.
 */
package app.gallery;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

import app.model.CalendarDate;
import app.models.time.DateTime;

public final class Week {
    public final ArrayList<CalendarDate> days;

    public Week(DateTime firstDay) {
        Intrinsics.checkNotNullParameter(firstDay, "firstDay");
        this.days = new ArrayList();
        // Holds firstDay through firstDay plus 6; for example, a Monday start gives Monday through
        // Sunday.
        for (int i = 0; i < 7; ++i) {
            days.add(new CalendarDate(firstDay.plusDays(i)));
        }
    }

    @Nullable
    public final DateTime findDay(@Nullable Integer day) {
        Iterator<CalendarDate> iter = days.iterator();
        while (iter.hasNext()) {
            CalendarDate it = iter.next();
            Integer dayOfWeek = null;
            Calendar calendar = it.calendar;
            if (calendar != null) {
                dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            }
            if (Intrinsics.areEqual(dayOfWeek, day)) {
                return it;
            }
        }
        return null;
    }
}
