package booking

import androidx.lifecycle.Observer
import hammer.system.onsport.screens.booking.bookingVisitDatePicker.BookingVisitDatePickerActivity

/**
 * Observer of the visit date picker; [kind] 0 is the chosen day (rebuilds the duration and time
 * tags), 1 the chosen start time (rebuilds the time tags so the chosen one is marked).
 */
class VisitDateObserver(@JvmField val activity: BookingVisitDatePickerActivity, @JvmField val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                activity.updateHourTags()
                activity.updateDateTags()
            }
            else -> activity.updateDateTags()
        }
    }
}
