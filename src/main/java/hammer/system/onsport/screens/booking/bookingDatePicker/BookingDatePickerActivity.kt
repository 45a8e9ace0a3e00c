/*
 * Lets the user pick a day and then an hour for a booking. onCreate builds
 * BookingDatePickerViewModel from the intent extras and attaches observers to its weeks,
 * selectedDate, selectedEmployee and closeEvent LiveData. Day taps write selectedDate, and
 * refreshTimeTags rebuilds one TagView per hour of the matching week, each of which writes
 * selectedEmployee when tapped. binding and viewModel must be assigned in onCreate before the
 * listeners or tag code run.
 */
package hammer.system.onsport.screens.booking.bookingDatePicker

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseToolbarActivity
import app.gallery.OnDayClickListener
import app.gallery.WeekAdapter
import com.nfg.wpushkinsky.R
import app.binding.FlexTagsBinding
import app.typeinfo.BookingDatePickerViewModel
import app.typeinfo.BookingViewModelFactory
import app.typeinfo.PickerResultObserver
import app.typeinfo.PickerWeekObserver
import hammer.system.onsport.widgets.TagView
import app.model.CalendarDate

class BookingDatePickerActivity : BaseToolbarActivity() {

    /**
     * Keys of the intent extras read in onCreate; the starting screen must use exactly these
     * strings, and only gymId is required.
     */
    companion object {
        private const val PARAM_GYM_ID = "gymId"
        private const val PARAM_EMPLOYEE_ID = "employeeId"
        private const val PARAM_SERVICE_ID = "serviceEntryId"
        private const val PARAM_DATE_STRING = "dateString"

        /** The decompiled observers read this constant and ignore it. */
        const val defaultValue = 0
    }

    lateinit var binding: FlexTagsBinding
    lateinit var viewModel: BookingDatePickerViewModel

    /** Set by PickerWeekObserver once the weeks arrive; read by HourPositionListener and PickerResultObserver. */
    lateinit var adapter: WeekAdapter

    val weekAdapter = WeekAdapter(ArrayList(), object : OnDayClickListener {
        override fun onDayClick(day: CalendarDate) {
            // setValue must run on the main thread, which holds here because click callbacks run
            // there.
            viewModel.selectedDate.setValue(day)
        }
    })

    fun refreshTimeTags() {
        // Tags are cleared first, so with no selected date the method returns with an empty layout
        // and titleView left as it was.
        binding.tagsLayout.removeAllViews()

        val selectedDate = viewModel.selectedDate.value ?: return

        // Matches by calendar day and takes the first such entry; no match gives null, which is
        // treated the same as having no hours.
        val targetWeek = viewModel.weeks.value?.firstOrNull { it.date.isSameDay(selectedDate) }

        val hours = targetWeek?.hoursList

        if (hours.isNullOrEmpty()) {
            binding.titleView.visibility = View.VISIBLE
        } else {
            binding.titleView.visibility = View.GONE
        }

        if (targetWeek != null) {
            targetWeek.hoursList?.let { hours ->
                hours.forEach { hour ->
                    val tag = TagView(this)
                    tag.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(tag.dpToPx(8f), tag.dpToPx(16f), tag.dpToPx(8f), 0)
                    }
                    // A tag is highlighted when its hour equals the current selectedEmployee
                    // value, so a later rebuild moves the highlight.
                    tag.isSelected = viewModel.selectedEmployee.value == hour
                    tag.bind(hour.format("H:mm")) {
                        viewModel.selectedEmployee.setValue(hour)
                    }
                    binding.tagsLayout.addView(tag)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_booking_date_picker)
        binding.lifecycleOwner = this
        setupToolbar(true)


        // Without a gymId, onCreate stops here with only the layout and toolbar set up: viewModel
        // stays unassigned and no observer or button listener is attached. The other three extras
        // may be null and are passed on unchanged.
        val gymId = intent.getStringExtra(PARAM_GYM_ID) ?: return
        val employeeId = intent.getStringExtra(PARAM_EMPLOYEE_ID)
        val serviceId = intent.getStringExtra(PARAM_SERVICE_ID)
        val dateString = intent.getStringExtra(PARAM_DATE_STRING)

        val viewModelFactory = BookingViewModelFactory(
            application,
            gymId,
            employeeId,
            serviceId,
            dateString
        )

        // ViewModelProvider keeps the instance across configuration changes, so the factory is
        // only used when no instance exists yet.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[BookingDatePickerViewModel::class.java]
        binding.viewModel = viewModel
        bindViewModel(viewModel)

        viewModel.weeks.observe(this, PickerWeekObserver(this, 0))
        viewModel.selectedDate.observe(this, PickerResultObserver(this, 0))
        viewModel.selectedEmployee.observe(this, PickerWeekObserver(this, 1))

        viewModel.closeEvent.observe(
            this,
            PickerResultObserver(this, 1)
        )
        // "Choose" hands the hour tapped back to the caller (PickerResultObserver kind 1).
        binding.button.setOnClickListener { viewModel.closeEvent.value = true }

    }

}
