package booking

import android.view.View
import hammer.system.onsport.screens.booking.bookingVisitDatePicker.BookingVisitDatePickerActivity

/** A tap on a duration tag of the visit date picker chooses [duration] hours. */
class HourTagClickListener(
    @JvmField val activity: BookingVisitDatePickerActivity,
    @JvmField val duration: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.viewModel.selectHours(duration)
    }
}
