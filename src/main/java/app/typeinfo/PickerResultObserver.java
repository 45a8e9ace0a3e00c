/*
 * Serves two LiveData observers for the booking picker activity, chosen by mode. Mode 0 takes a
 * selected date, passes it to the week adapter's setSelectedDay and refreshes the time tags. Any
 * other mode takes the close flag: on true it sets the formatted selected employee as an OK result
 * and finishes the activity.
 */
package app.typeinfo;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.models.time.DateTime;

import hammer.system.onsport.screens.booking.bookingDatePicker.BookingDatePickerActivity;

import kotlin.jvm.internal.Intrinsics;

import util.PriceFormatter;

public final class PickerResultObserver implements Observer {
    public final int mode;
    public final BookingDatePickerActivity activity;
    public PickerResultObserver(BookingDatePickerActivity ctx, int i) {
        this.mode = i;
        this.activity = ctx;
    }

    @Override
        public final void onChanged(Object obj) {
            int i = this.mode;
            BookingDatePickerActivity activity = this.activity;
            switch (i) {
                case 0:
                    DateTime dateTime = (DateTime) obj;
                    int i2 = BookingDatePickerActivity.defaultValue;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // A null date, such as an empty selection, is ignored and nothing is
                    // refreshed.
                    if (dateTime != null) {
                        activity.adapter.setSelectedDay(dateTime);
                        activity.refreshTimeTags();
                        return;
                    }
                    return;
                default:
                    Boolean bool = (Boolean) obj;
                    int i3 = BookingDatePickerActivity.defaultValue;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Only Boolean.TRUE closes the screen; null and false return at once.
                    if (bool == null || !Intrinsics.areEqual(bool, Boolean.TRUE)) {
                        return;
                    }
                    Intent intent = new Intent();
                    BookingDatePickerViewModel bookingDatePickerViewModel = activity.viewModel;
                    if (bookingDatePickerViewModel != null) {
                        DateTime dateTime2 = bookingDatePickerViewModel.selectedEmployee.getValue();
                        // The extra is the string from PriceFormatter.formatDate, or null when
                        // selectedEmployee holds no value.
                        intent.putExtra("selectedEmployee", dateTime2 != null ? PriceFormatter.formatDate(dateTime2) : null);
                        // -1 is Activity.RESULT_OK.
                        activity.setResult(-1, intent);
                        BookingDatePickerViewModel bookingDatePickerViewModel2 = activity.viewModel;
                        if (bookingDatePickerViewModel2 != null) {
                            // closeEvent is reset before finish so an observer attached later does
                            // not receive the same true again.
                            bookingDatePickerViewModel2.closeEvent.setValue(null);
                            activity.finish();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
            }
        }
}
