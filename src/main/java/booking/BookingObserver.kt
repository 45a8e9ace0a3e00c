package booking

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import hammer.system.onsport.screens.booking.bookingVisitDatePicker.BookingVisitDatePickerActivity
import util.PriceFormatter.toJson

/**
 * Observer of the visit date picker; [kind] picks the data: 0 the available dates and 1 the chosen
 * duration (both rebuild the duration and time tags), 2 the booking result (true returns the
 * chosen start time as JSON in "selectedTime", and the start and its end after the chosen hours in
 * "selectedStartDate" and "selectedEndDate", with RESULT_OK and closes the screen).
 */
class BookingObserver(@JvmField val activity: BookingVisitDatePickerActivity, @JvmField val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0, 1 -> {
                activity.updateHourTags()
                activity.updateDateTags()
            }
            else -> {
                if (value == true) {
                    val intent = Intent()
                    intent.putExtra("selectedTime", activity.viewModel.selectedTime.value.toJson())
                    intent.putExtra("selectedStartDate", activity.viewModel.selectedTime.value.toJson())
                    intent.putExtra("selectedEndDate", activity.viewModel.selectedTime.value?.plusMinutes(60 * (activity.viewModel.selectedHours.value ?: 0)).toJson())
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
        }
    }
}
