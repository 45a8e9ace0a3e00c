/*
 * Keeps the selected weekday when the week strip snaps to another week. It reads the day of week
 * of the current selection, asks the week at the new position for that day, and stores the result
 * as the selected date.
 */
package app.typeinfo;

import app.models.time.DateTime;
import app.models.time.PositionListener;

import app.gallery.Week;

import hammer.system.onsport.screens.booking.bookingDatePicker.BookingDatePickerActivity;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class HourPositionListener implements PositionListener {
    public final BookingDatePickerActivity activity;
    public HourPositionListener(BookingDatePickerActivity activity) {
        this.activity = activity;
    }

    @Override // app.models.time.PositionListener
        public void onPosition(int position) {
            BookingDatePickerActivity activity = this.activity;
            // getWeek may return null for the position; then the selection is left unchanged.
            Week week = activity.adapter.getWeek(position);
            DateTime date = null;
            if (week != null) {
                BookingDatePickerViewModel bookingDatePickerViewModel = activity.viewModel;
                if (bookingDatePickerViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                DateTime selected = bookingDatePickerViewModel.selectedDate.getValue();
                // day of week of the current selection, null when nothing is selected
                Integer dayOfWeek = null;
                if (selected != null) {
                    Calendar calendar = selected.calendar;
                    // Field 7 is Calendar.DAY_OF_WEEK, so a Wednesday selection gives 4, counting
                    // Sunday as 1.
                    dayOfWeek = calendar != null ? Integer.valueOf(calendar.get(7)) : null;
                }
                // findDay receives null when there is no selection or the selection has no
                // calendar.
                date = week.findDay(dayOfWeek);
            }
            // A null result leaves the previous selection in place instead of clearing it.
            if (date != null) {
                BookingDatePickerViewModel bookingDatePickerViewModel2 = activity.viewModel;
                if (bookingDatePickerViewModel2 != null) {
                    bookingDatePickerViewModel2.selectedDate.setValue(date);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
}
