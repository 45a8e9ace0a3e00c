/*
 * Callback for a tapped day; WeekAdapter passes it the tapped CalendarDate.
 */
package app.gallery;

import app.model.CalendarDate;

public interface OnDayClickListener {
    void onDayClick(CalendarDate date);
}
