/*
 * Passes each tapped day in the week strip to the activity's view model as the selected date.
 */
package app.typeinfo;

import app.gallery.OnDayClickListener;

import app.model.CalendarDate;

import hammer.system.onsport.screens.booking.bookingDatePicker.BookingDatePickerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DaySelectListener implements OnDayClickListener {
    public final BookingDatePickerActivity activity;
    public DaySelectListener(BookingDatePickerActivity activity) {
        this.activity = activity;
    }

    @Override // app.gallery.OnDayClickListener
        public void onDayClick(CalendarDate dayDate) {
            BookingDatePickerViewModel bookingDatePickerViewModel = this.activity.viewModel;
            // Throws UninitializedPropertyAccessException if a tap arrives before the activity has
            // set its viewModel.
            if (bookingDatePickerViewModel != null) {
                bookingDatePickerViewModel.selectedDate.setValue(dayDate);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
}
