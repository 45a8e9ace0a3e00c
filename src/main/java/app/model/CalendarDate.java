/*
 * Wraps a DateTime as a calendar day with a public enabled flag that starts false.
 */
package app.model;

import java.util.Calendar;
import java.util.Date;
import app.models.time.DateTime;

public final class CalendarDate extends DateTime {
    public boolean enabled;

    public CalendarDate(DateTime dateTime) {
        Date date = dateTime.toDate();
        Calendar calendar = this.calendar;
        // The instant is copied only when the inherited calendar exists; otherwise the given date
        // is not kept.
        if (calendar != null) {
            calendar.setTime(date);
        }
    }
}
