/*
 * Shows the user's activity history for a selected date, with a horizontal week strip above a
 * vertical list. An optional JSON DateTime in the "selectedStartDate" extra selects the starting
 * date and triggers the first load. From then on, SupportViewModel LiveData drives the screen: the
 * week adapter, the activity list, the refresh indicator, the details navigation and closing.
 * Tapping a day or settling the snapped week strip selects a date. Tapping a non-visit item opens
 * its details through resultLauncher, and a RESULT_OK from that screen reloads the list.
 */
package hammer.system.onsport.screens.userActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.base.BaseToolbarActivity
import bindings.UserActivityBinding
import com.nfg.wpushkinsky.R
import util.PriceFormatter
import app.gallery.OnDayClickListener
import app.gallery.WeekAdapter
import hammer.system.onsport.network.getGson
import kotlinx.coroutines.launch
import app.model.CalendarDate
import app.model.ClientKind
import app.model.EventRequestObject
import hammer.system.onsport.navigation.FragmentType
import hammer.system.onsport.navigation.HostActivity
import app.model.UserActivity
import app.observers.ViewModelFactory
import support.SupportViewModel
import support.WeekScrollListener
import app.models.time.DateTime
import app.models.time.ItemAdapter
import app.models.time.SnapOnScrollListener as SnapScrollListener
import kotlin.math.abs

/**
 * Activity that shows list of user's history of activities.
 */
class UserActivityActivity : BaseToolbarActivity() {

    private lateinit var viewModel: SupportViewModel


    private lateinit var binding: UserActivityBinding


    /**
     * Kept so that scrollToClosestItem starts its smooth scroll on the same layout manager
     * attached to rvUserActivities.
     */
    private lateinit var userActivityLayoutManager: LinearLayoutManager

    /**
     * Registered inside onCreate, so it exists before the activity is started, as the Activity
     * Result API requires.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>


    //region Life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_user_activity
        )
        binding.lifecycleOwner = this

        val factory =
            ViewModelFactory(application, 25)
        viewModel = ViewModelProvider(this, factory).get(SupportViewModel::class.java)
        binding.vm = viewModel

        bindViewModel(viewModel)

        binding.btnSelectDate.setOnClickListener { viewModel.getSelectedDateHistory() }

        intent?.let { intent ->
            val selectedStartDate = intent.getStringExtra("selectedStartDate")
            // With no extra, or JSON that parses to null, no date is selected and no load starts
            // here.
            selectedStartDate?.let { selectedDate ->
                val dateTime = getGson().fromJson(selectedDate, DateTime::class.java)
                dateTime?.let { selected ->
                    viewModel.selectDate(selected)
                    // The initial load passes true, while the reload after a RESULT_OK from the
                    // details screen passes false.
                    viewModel.loadData(true)
                }
            }
        }

        binding.srlRefresh.setOnRefreshListener { viewModel.refresh() }
        resultLauncher=registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ activityResult ->
            if(activityResult.resultCode==RESULT_OK)
                viewModel.loadData(false)
        }

        //region View Models action observers
        viewModel.loadingState.observe(this, Observer { isLoading ->
            when (isLoading) {
                true -> {
                }
                false -> {
                }
            }
        })

        viewModel.selectedDate.observe(this, Observer { selectedDate ->
            if (selectedDate != null) {
                // The list jumps to the closest item only while the view model reports an initial
                // load, so later date changes leave the scroll position alone.
                if (viewModel.isInitialLoad) {
                    scrollToClosestItem()

                }
            }
        })

        viewModel.errorMessage.observe(this, Observer { errorMessage ->
            if (errorMessage != null) {
            }
        })

        // A null week state clears the strip by passing an empty list.
        viewModel.weekState.observe(this, Observer { weekDaysList ->
            weekViewAdapter.setWeeks(ArrayList(weekDaysList?.days ?: emptyList()))
            // The strip shows the week holding the selected date, earlier and later weeks a swipe away.
            weekViewAdapter.findWeekIndex(viewModel.selectedDate.value)?.let { binding.rvWeekView.scrollToPosition(it) }
        })

        viewModel.activities.observe(this, Observer { list ->
            userActivityAdapter.setItems(list ?: arrayListOf<UserActivity>())
        })

        viewModel.selectedActivity.observe(this, Observer { selectedActivity ->
            if (selectedActivity != null) {
                // Visits and guest visits never open details; the item click handler already
                // filters them out before calling selectActivity.
                if (selectedActivity.docType != ClientKind.visit && selectedActivity.docType != ClientKind.guestVisit) {
                    // It opens in the visit details screen first; a RESULT_OK from there reloads the list.
                    val bundle = Bundle()
                    // The details screen receives the document id and type, serialized to a string
                    // under "userActivity" inside the "bundle" extra.
                    bundle.putString("userActivity", PriceFormatter.serialize(EventRequestObject(selectedActivity.docId, selectedActivity.docType)))
                    val details = Intent(this, HostActivity::class.java)
                    details.putExtra("fragmentType", FragmentType.UserActivityDetails)
                    details.putExtra("bundle", bundle)
                    resultLauncher.launch(details)
                    // Clearing the value stops the same activity from launching the details screen
                    // again when this observer receives it anew.
                    viewModel.selectedActivity.value = null
                }
            }
        })

        viewModel.refreshState.observe(this, Observer { shouldRefresh ->
            if (shouldRefresh == true) {
                lifecycleScope.launch {
                    // The swipe indicator mirrors the view model's isRefreshing flag.
                    binding.srlRefresh.isRefreshing = viewModel.isRefreshing
                    val selectedDate = viewModel.selectedDate.value
                    // The recurrent membership switch is shown only when the selected date falls
                    // on day 1 of a month. For example, the 1st shows it, while the 15th, or no
                    // selected date, hides it.
                    when (selectedDate?.dayOfMonth) {
                        1 -> {
                            binding.switchRecurrentMembership.isGone = false
                        }
                        else -> {
                            binding.switchRecurrentMembership.isGone = true
                        }

                    }
                }
            }
        })

        viewModel.closeEvent.observe(this, Observer { close ->
            if (close) {
                onBackPressed()
            }
        })
        // endregion


        // region Recycler Adapters
        binding.rvWeekView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvWeekView.adapter = weekViewAdapter
        // The snap listener is notified only once scrolling goes idle, so a fling reports a single
        // settled week to WeekScrollListener rather than every week it passes.
        PriceFormatter.attachSnapHelperWithListener(binding.rvWeekView, LinearSnapHelper(), WeekScrollListener(this), SnapScrollListener.NotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE)
        userActivityLayoutManager = LinearLayoutManager(this)
        binding.rvUserActivities.layoutManager = userActivityLayoutManager
        binding.rvUserActivities.adapter = userActivityAdapter
        //endregion

    }

    //endregion

    //region Week View
    private val weekViewAdapter = WeekAdapter(
        arrayListOf(),
        object : OnDayClickListener {
            override fun onDayClick(day: CalendarDate) {
                viewModel.selectDate(day)
            }
        })
    //endregion

    //region Recycler Items

    private val userActivityAdapter =
        ItemAdapter(
            arrayListOf<UserActivity>(),
            R.layout.item_user_activity,
            object : ItemAdapter.ItemViewListener {
                /**
                 * Binds a user activity to its item view.
                 */
                override fun onBindItem(view: View, item: Any, position: Int, adapter: ItemAdapter) {
                    // Each item is cast, so a non-UserActivity entry in this adapter would throw.
                    item as UserActivity

                    view.findViewById<TextView>(R.id.tvTimeStart).text =
                        item.startDate.format("H:mm")
                    view.findViewById<TextView>(R.id.tvTimeEnd).text =
                        item.endDate.format("H:mm")

                    // Service names are listed one per line and null names are dropped; a null
                    // service list sets null text.
                    view.findViewById<TextView>(R.id.tvServiceName).text =
                        item.serviceList?.mapNotNull { service ->
                            service.name
                        }?.joinToString(separator = "\n") { it }

                    // When the gym or its name is null, the gym text is left as it was.
                    item.gym?.name?.let {
                        view.findViewById<TextView>(R.id.tvGym).text =
                            it
                    }

                    // The room row is shown only when a room name exists.
                    val roomName = item.room?.name
                    if (roomName != null) {
                        view.findViewById<TextView>(R.id.tvRoom).isVisible = true

                        view.findViewById<TextView>(R.id.tvRoom).text =
                            roomName
                    } else {
                        view.findViewById<TextView>(R.id.tvRoom).isVisible = false
                    }
                }

                /**
                 * Handle each item click.
                 */
                override fun onItemClicked(view: View, item: Any, position: Int, injectedAdapter: ItemAdapter) {
                    item as UserActivity

                    // Clicks on visits and guest visits are ignored; every other type goes to
                    // selectActivity, whose observer opens the details screen.
                    if (item.docType == ClientKind.visit || item.docType == ClientKind.guestVisit) {
                    } else {
                        viewModel.selectActivity(item)
                    }

                }
            })

    /**
     * Smoothly scrolls the user activity list to the item whose start time is closest to the selected date.
     */
    fun scrollToClosestItem() {
        // A fresh scroller is built for each call, and SNAP_TO_START places the target item at the
        // top of the list.
        val layoutManager = UserActivityScroller(binding.root.context)
        viewModel.selectedDate.value?.let { selectedDate ->
            // find the start time closest to the selected date
            val currentMillis = selectedDate.toMillis()
            // This finds the start time nearest the selected moment. For example, if the selected
            // moment is 10:00 and the items start at 9:00, 10:30 and 12:00, the gaps are 60, 30
            // and 120 minutes, so 10:30 wins.
            val closestToTime = userActivityAdapter.items
                .map { userActivity ->
                    (userActivity as UserActivity).startDate.toMillis()
                }
                .minByOrNull { millis ->
                    abs(currentMillis - millis)
                }
            // The first item with that start time is the target. With an empty list, closestToTime
            // is null, so the index becomes -1.
            val closestTimeIndex = userActivityAdapter.items.indexOfFirst {
                    item ->
                (item as? UserActivity)?.startDate?.toMillis() == closestToTime
            }
            // A target of -1 makes RecyclerView throw IllegalArgumentException when the scroll
            // starts; the catch logs it and the list stays put.
            try {
                layoutManager.targetPosition = closestTimeIndex
                userActivityLayoutManager.startSmoothScroll(layoutManager)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }

        }
    }

    /** The week strip settled on this week: the same weekday of it becomes the selected date. */
    fun onWeekSnapped(position: Int) {
        // A position with no week does nothing.
        val week = weekViewAdapter.getWeek(position) ?: return
        // The selected date's weekday carries over to the new week. For example, a Wednesday
        // selection, snapped to the following week, selects that week's Wednesday.
        val weekday = viewModel.selectedDate.value?.calendar?.get(java.util.Calendar.DAY_OF_WEEK)
        week.findDay(weekday)?.let { viewModel.selectDate(it) }
    }

    class UserActivityScroller(context: Context): LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int = LinearSmoothScroller.SNAP_TO_START
    }

    //endregion


    //region public constants
    companion object {
        const val DEFAULT_INT: Int = 0
    }
    //endregion public constants
}
