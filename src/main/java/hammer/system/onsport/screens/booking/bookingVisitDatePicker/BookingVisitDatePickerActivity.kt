/*
 * Shows a week strip of days for one gym and, for the chosen day, builds two rows of tags: one row
 * of visit durations in hours and one row of start-time slots for the chosen duration. onCreate
 * reads gymId and dateString from the intent and builds BookingVisitDateViewModel through
 * ScheduleFactory. It then registers observers on availableDates, selectedDate, selectedHours,
 * selectedTime and bookingResult. The selections live in the view model's LiveData, and tapping a
 * day writes selectedDate. updateHourTags and updateDateTags clear their containers before
 * refilling them, so each can be called again whenever a selection changes.
 */
package hammer.system.onsport.screens.booking.bookingVisitDatePicker

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseToolbarActivity
import app.binding.ActivityBookingVisitDatePickerBinding
import booking.BookingObserver
import booking.BookingVisitDateViewModel
import booking.HourTagClickListener
import app.types2.ScheduleFactory
import booking.VisitDateObserver
import com.nfg.wpushkinsky.R
import app.gallery.OnDayClickListener
import app.gallery.WeekAdapter
import hammer.system.onsport.widgets.TagView
import app.items.ClickHandler
import app.model.CalendarDate
import util.PriceFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BookingVisitDatePickerActivity : BaseToolbarActivity() {
    lateinit var binding: ActivityBookingVisitDatePickerBinding
    lateinit var viewModel: BookingVisitDateViewModel

    /**
     * The adapter starts with an empty list. The click listener reads the lateinit viewModel only
     * when a day is tapped, so taps must not arrive before onCreate assigns it.
     */
    private val adapter: WeekAdapter = WeekAdapter(arrayListOf(), object : OnDayClickListener {
        override fun onDayClick(dateModel: CalendarDate) {
            viewModel.selectedDate.value = dateModel
        }
    })

    /**
     * Makes one TagView for each distinct duration in the day's timeRangeList and marks the one
     * equal to selectedHours as selected. For example, ranges with durations 1, 2 and 1 give two
     * tags, 1 and 2.
     */
    fun updateHourTags() {
        binding.hoursContainer.removeAllViews()

        // Returning here after removeAllViews leaves the row empty while no day is selected.
        val nowDate = viewModel.selectedDate.value ?: return
        val dateModel = viewModel.getPreBookingDateList(nowDate)

        // Without a schedule for the selected day only the empty view is shown
        if (dateModel?.timeRangeList?.any { it.hoursList.isNullOrEmpty() } == null || dateModel.timeRangeList.isNullOrEmpty()) {
            // Both update methods switch the same emptyView. It is shown when the day model is
            // null or its timeRangeList is null or empty.
            binding.emptyView.visibility = View.VISIBLE
            return
        } else {
            binding.emptyView.visibility = View.GONE
        }

        // mapNotNull skips ranges without a duration. distinct keeps the order in which durations
        // first appear, so tags follow the schedule order.
        val durationsArr = dateModel.timeRangeList?.mapNotNull { it.duration } ?: emptyList()
        val durations = durationsArr.distinct()
        for (duration in durations) {
            val customView = TagView(this)
            var lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The margins are 8dp on the left and right, 16dp on top and 0 at the bottom,
            // converted to pixels against the tag view.
            lp.setMargins(
                PriceFormatter.dpToPx(customView, 8f),
                PriceFormatter.dpToPx(customView, 16f),
                PriceFormatter.dpToPx(customView, 8f),
                0
            )
            customView.layoutParams = lp

            // A null selectedHours matches no duration, so no tag is selected.
            customView.isSelected = viewModel.selectedHours.value == duration

            // The quantity plural picks the grammatical form for the count, and the count is also
            // passed as the format argument.
            customView.bind(
                resources.getQuantityString(
                    R.plurals.common_plural_hour, duration, duration
                ), HourTagClickListener(this, duration)
            )
            binding.hoursContainer.addView(customView)
        }
    }

    /**
     * Builds one tag for each start time on the selected day that belongs to a range with the
     * selected duration. Both a day and a duration must be selected; otherwise the row stays
     * empty.
     */
    fun updateDateTags() {
        binding.timeSlotsContainer.removeAllViews()

        val nowDate = viewModel.selectedDate.value ?: return
        val dateModel = viewModel.getPreBookingDateList(nowDate)

        // Without a schedule for the selected day only the empty view is shown
        if (dateModel?.timeRangeList?.any { it.hoursList.isNullOrEmpty() } == null || dateModel.timeRangeList.isNullOrEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            return
        } else {
            binding.emptyView.visibility = View.GONE
        }

        // When no duration is chosen yet, this returns after the empty view was hidden, so the row
        // simply has no slots.
        val nowHours = viewModel.selectedHours.value ?: return

        // Keeps the ranges whose duration equals the chosen hours, joins their hoursList values
        // and removes duplicates. For example, two 2-hour ranges [10:00, 12:00] and [12:00, 14:00]
        // give 10:00, 12:00 and 14:00.
        val dates =
            dateModel.timeRangeList?.filter { it.duration == nowHours }?.map { it.hoursList }
                ?.flatten()?.distinct() ?: emptyList()

        for (date in dates) {
            val customView = TagView(this)
            var lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(
                PriceFormatter.dpToPx(customView, 8f),
                PriceFormatter.dpToPx(customView, 16f),
                PriceFormatter.dpToPx(customView, 8f),
                0
            )
            customView.layoutParams = lp

            customView.isSelected = viewModel.selectedTime.value == date

            val to = getString(R.string.common_date_range)
            // The start calendar is cloned so that adding hours does not shift the slot's own
            // time. A null calendar throws here.
            val calendarTo = date.calendar!!.clone() as Calendar
            // The end time is the start plus the chosen hours. For example, 22:00 plus 2 gives
            // 00:00; only HH:mm is shown, so the change of day is not visible.
            calendarTo.add(Calendar.HOUR_OF_DAY, nowHours)
            Calendar.getInstance()
            val toDate: Date? = calendarTo.time
            val toDateString: String =
                toDate?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(it) } ?: ""

            // common_date_range is filled with the start and end times. ClickHandler receives code
            // 3 and the slot date.
            customView.bind(
                String.format(
                    to,
                    date.format("HH:mm"),
                    toDateString
                ), ClickHandler(3, this, date)
            )
            binding.timeSlotsContainer.addView(customView)
        }
    }

    /**
     * Caches findViewById results by resource id for the activity's lifetime. Misses are not
     * stored, so a later lookup tries again.
     */
    private val viewCache = LinkedHashMap<Int, View>()
    override fun findViewCached(resId: Int): View? {
        var view = viewCache[resId]
        if (view == null) {
            view = findViewById<View>(resId)
            if (view != null) {
                viewCache[resId] = view
            }
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_booking_visit_date_picker)
        binding.lifecycleOwner = this
        setupToolbar(true)
        setTitle(R.string.visit_select_date_navigation_bar_title)

        // Without a gymId, onCreate stops after the layout and toolbar are set up. viewModel stays
        // unassigned and no observers are registered.
        val gymId = intent.getStringExtra("gymId") ?: return
        val dateString = intent.getStringExtra("dateString")

        // dateString may be null here. It is passed on to ScheduleFactory together with the gym id
        // and the constant 0.
        viewModel = ViewModelProvider(
            this, ScheduleFactory(
                application,
                gymId,
                dateString,
                0
            )
        )[BookingVisitDateViewModel::class.java]
        binding.viewModel = viewModel

        bindViewModel(viewModel)

        // Two observer classes serve all five LiveData fields. The numeric code (0, 1 or 2) tells
        // apart which field each instance handles.
        viewModel.availableDates.observe(this, BookingObserver(this, 0))
        viewModel.selectedDate.observe(this, VisitDateObserver(this, 0))
        viewModel.selectedHours.observe(this, BookingObserver(this, 1))
        viewModel.selectedTime.observe(this, VisitDateObserver(this, 1))
        viewModel.bookingResult.observe(this, BookingObserver(this, 2))
    }
}
