/*
 * Shows a schedule screen with a horizontal week strip that snaps to a day, a vertical list of
 * sessions with a sign-up button on each row, and a row of toggleable tags. onCreateView builds
 * GymScheduleViewModel through ScheduleFactory, using the optional service and employee ids from
 * the arguments, and binds it to the layout. It then attaches observers to the view model's
 * LiveData, each paired with a numeric code. Selected gyms come from a JSON argument or the cache
 * file; if neither exists, pendingAction is set instead. Activity results and a local
 * "refreshData" broadcast feed back into the view model to re-fetch schedules or reload the
 * filter.
 */
package app.schedule

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper

import com.google.android.material.button.MaterialButton
import com.google.gson.reflect.TypeToken
import com.nfg.wpushkinsky.R
import app.binding.FragmentScheduleBinding

import hammer.system.onsport.network.gson
import hammer.system.onsport.widgets.TagView

import app.base.BaseFragment
import app.base.ClearableView
import listeners.RefreshListener
import app.models.time.attachSnapHelperWithListener
import util.PriceFormatter.isValid
import util.PriceFormatter.toJson
import app.gallery.WeekAdapter
import app.membership5.FilterBottomSheetDialog
import app.models.time.CacheFileName
import app.models.time.ItemAdapter
import app.models.time.readScheduleGyms
import app.models.time.writeToFileIfPossible
import app.models.time.SnapOnScrollListener.NotifyMode
import app.more.ClickHandler
import app.model.CalendarViewMode
import app.model.Gym
import app.model.Schedule
import app.model.ScheduleFilter
import app.model.SimpleData
import app.model.Tag
import app.types2.ScheduleFactory

import java.util.Calendar

class ScheduleFragment : BaseFragment(), ClearableView {
	lateinit var binding: FragmentScheduleBinding
	lateinit var viewModel: GymScheduleViewModel

	lateinit var adapter: WeekAdapter
	lateinit var pageController: FilterBottomSheetDialog
	/**
	 * Called from onDestroyView after super, so savedViews is emptied whenever the view hierarchy
	 * is torn down.
	 */
	override fun clearViewCache() {
		savedViews.clear()
	}

	/**
	 * LinkedHashMap keeps insertion order of the Int keys.
	 */
	private val savedViews: MutableMap<Int, View?> = LinkedHashMap()
	/**
	 * Request codes are compared in onActivityResult; they are all distinct, so at most one branch
	 * runs per result.
	 */
	@JvmField val REQUEST_GYMS = 100
	val REQUEST_REFRESH = 200
	@JvmField val REQUEST_RELOAD = 300
	val REQUEST_RECORD = 400
	/**
	 * Subclassing TypeToken keeps the generic ArrayList<Gym> type at runtime so Gson can build a
	 * typed list in onActivityResult.
	 */
	private class GymListTypeToken : TypeToken<ArrayList<Gym>>()

	/**
	 * Registered for the "refreshData" action in onCreateView and unregistered in onDestroy; any
	 * non-null intent re-fetches schedules.
	 */
	private val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent?) {
			intent.takeIf { it != null }?.run {
				viewModel.fetchSchedules()
			}
		}
	}

	/**
	 * Binds each Schedule into item_schedule; the end time is start plus duration in minutes, e.g.
	 * a 18:30 start with duration 45 shows 19:15.
	 */
	@JvmField val scheduleAdapter = ItemAdapter(mutableListOf<Schedule>(), R.layout.item_schedule,
		object : ItemAdapter.ItemViewListener {
			override fun onBindItem(view: View, o: Any, position: Int, adapter: ItemAdapter) {
				val item = o as Schedule
				// Reusable Views
				val tvStartTime = view.findViewById<TextView>(R.id.tvStartTime)
				val tvEndTime = view.findViewById<TextView>(R.id.tvEndTime)
				val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
				val tvMinValue = view.findViewById<TextView>(R.id.tvMinValue)
				val tvPlaces = view.findViewById<TextView>(R.id.tvPlaces)
				val btnSignUp = view.findViewById<MaterialButton>(R.id.btnSignUp)
				val tvAddressAndRoom = view.findViewById<TextView>(R.id.tvAddressAndRoom)
				val tvTrainer = view.findViewById<TextView>(R.id.tvTrainer)
				val imgPaid = view.findViewById<ImageView>(R.id.imgPaid)
				val dateFormat = "HH:mm"
				tvStartTime.text = item.date.format(dateFormat)
				tvEndTime.text = item.date.plusMinutes(item.duration).format(dateFormat)
				tvTitle.text = item.service.name
				tvAddressAndRoom.text = requireContext().getString(R.string.schedule_gym_and_room_info, item.gym.name, item.room?.name)
				if (item.employee.fullName.isEmpty()) {
					// INVISIBLE rather than GONE keeps the row layout stable when there is no
					// trainer name.
					tvTrainer.visibility = View.INVISIBLE
				} else {
					tvTrainer.visibility = View.VISIBLE
					tvTrainer.text = item.employee.fullName
				}

				// Reset to VISIBLE first because rows are recycled, and an INVISIBLE state from an
				// earlier item would otherwise stick.
				tvPlaces.visibility = View.VISIBLE
				val places = item.availablePlaces
				// -1 means the number of places is not shown
				tvPlaces.takeIf { places != -1 }?.run {
					// Example: places 3 picks the plural form for quantity 3 and formats the
					// number in; places 0 uses the no-places string instead.
					tvPlaces.text = when (places) {
						0 -> getString(R.string.schedule_no_places_title)
						else -> this@ScheduleFragment.resources.getQuantityString(
							R.plurals.schedule_plural_places_left,
							item.availablePlaces, item.availablePlaces)
					}
				} ?: run { tvPlaces.visibility = View.INVISIBLE }

				// A new listener is set on every bind so it captures this row's item and position,
				// not those of a recycled row.
				btnSignUp.setOnClickListener(ScheduleItemClickListener(item, this@ScheduleFragment, this, view, position, adapter))
				tvMinValue.text = item.duration.toString()
				imgPaid.visibility = when {
					item.isPrePaid -> View.VISIBLE
					else -> View.GONE
				}

				// Both stay null unless a branch assigns them; the null checks below then leave
				// the button's text and tint unchanged.
				var bindButtonRes: Int? = null
				var buttonTintRes: Int? = null
				when {
					// A count of -1 (hidden) or any count above 0 still offers sign-up here, as
					// long as the user is not signed up and isCanRecord is set.
					!item.isRecorded && item.isCanRecord && (places > 0 || places == -1) -> {
						bindButtonRes = R.string.schedule_record_title
						buttonTintRes = R.color.red
					}
					else -> {
						// Recording is closed once the session has already started
						val isRecordClosed = !item.isRecorded && !item.isCanRecord && run {
							val startTimeInMillis = item.date.toMillis()
							val calendar = Calendar.getInstance()
							var year = calendar.get(Calendar.YEAR)
							var month = calendar.get(Calendar.MONTH) + 1
							var day = calendar.get(Calendar.DAY_OF_MONTH)
							var hour = calendar.get(Calendar.HOUR_OF_DAY)
							var minute = calendar.get(Calendar.MINUTE)
							var second = calendar.get(Calendar.SECOND)
							var millisecond = calendar.get(Calendar.MILLISECOND)
							val nowInMillis = Calendar.getInstance().apply {
								set(year, month - 1, day, hour, minute, second)
								set(Calendar.MILLISECOND, millisecond)
							}.timeInMillis
							startTimeInMillis < nowInMillis
						}
						// Order matters: signed-up wins over closed, and closed wins over the
						// generic no-record text. The else case is reached only for a negative
						// count other than -1; it returns from onBindItem, leaving the button as
						// it was.
						bindButtonRes = when {
							item.isRecorded -> R.string.schedule_you_recorded_title
							isRecordClosed -> R.string.schedule_record_is_closed_title
							!item.isRecorded && !item.isCanRecord -> R.string.schedule_no_record_title
							!item.isRecorded && places == 0 -> R.string.schedule_no_places_title
							else -> return
						}
						// Every state that does not offer sign-up gets the same gray tint.
						buttonTintRes = R.color.gray3
					}
				}
				bindButtonRes?.let { res ->
					btnSignUp.text = getString(res)
				}

				buttonTintRes?.let { res ->
					btnSignUp.backgroundTintList = ColorStateList.valueOf(requireContext().getColor(res))
				}

			}

			// Publishing the tapped item to selectedSchedule hands it to the
			// ScheduleDetailsObserver registered in onCreateView.
			override fun onItemClicked(view: View, o: Any, position: Int, adapter: ItemAdapter) {
				val item = o as Schedule
				viewModel.selectedSchedule.value = item
			}
		})
	/**
	 * A click flips isEnabled on the Tag object itself, updates the view's selected state, and
	 * sends the whole list to the view model. The cast relies on items being an ArrayList.
	 */
	private val tagsAdapter = ItemAdapter(mutableListOf<Tag>(), R.layout.item_tag,
		object : ItemAdapter.ItemViewListener {
			override fun onBindItem(view: View, o: Any, position: Int, adapter: ItemAdapter) {
				val tag = o as Tag
				val tagView = (view as TagView)
				tagView.bind(tag.tag, null)
				tagView.isSelected = tag.isEnabled
			}

			override fun onItemClicked(view: View, o: Any, position: Int, adapter: ItemAdapter) {
				val tag = o as Tag
				tag.isEnabled = !tag.isEnabled
				val tagView = (view as TagView)
				tagView.isSelected = tag.isEnabled
				viewModel.setSelectedTags(adapter.items as ArrayList<Tag>)
			}
		})

	@JvmField var filterDialog: FilterBottomSheetDialog? = null

	companion object {
		const val DEFAULT_TYPE = 0
	}

	init {
		title = "ScheduleFragment"
	}

	/**
	 * Only RESULT_OK results are acted on; cancelled screens change nothing.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_GYMS) {
				val jsonData = data?.getStringExtra("selected_gyms_data")
				val requestType = GymListTypeToken().type
				// The JSON is parsed only when present and isValid passes. The converted summaries
				// go both to the view model and to the ScheduleGyms cache file, which
				// readScheduleGyms reads on a later onCreateView.
				jsonData.takeIf { it != null && it.isValid() }?.also { json ->
					val gyms: ArrayList<Gym> = gson.fromJson(json, requestType)
					val selectedGyms = ArrayList(
						gyms.map { gym -> gym.toSummary() }
					)
					viewModel.setSelectedGyms(selectedGyms)
					binding.root.context.writeToFileIfPossible(CacheFileName.ScheduleGyms, selectedGyms.toJson())
				}
			}
			if (requestCode == REQUEST_REFRESH) {
				viewModel.reloadFilter()
			}
			if (requestCode == REQUEST_RELOAD) {
				viewModel.fetchSchedules()
			}
			if (requestCode == REQUEST_RECORD) {
				// LiveData delivers true at once to active observers on the main thread; resetting
				// to null means an observer that attaches later does not receive the true again.
				viewModel.successState.apply {
					value = true
					value = null
				}
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?): View {
		// Inflated without attaching, because the fragment framework adds the returned root
		// itself.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule, container, false)
		val serviceId = arguments?.getString("serviceDescriptionId")
		val employeeId = arguments?.getString("employeeId")
		val factory = ScheduleFactory(requireActivity().application, serviceId, employeeId, 1)
		viewModel = ViewModelProvider(this, factory).get(GymScheduleViewModel::class.java)

		binding.lifecycleOwner = this
		binding.viewModel = viewModel
		bindViewModel(viewModel)
		adapter = WeekAdapter(arrayListOf(), ScheduleEventListener(this))
		// The week strip scrolls horizontally; the snap helper reports the centred day to
		// DaySelectionListener only once scrolling is idle.
		binding.rvWeekView.apply {
			layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
			setHasFixedSize(true)
			setItemViewCacheSize(5)
			attachSnapHelperWithListener(LinearSnapHelper(), DaySelectionListener(this@ScheduleFragment), NotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE)
		}
		viewModel.weeks.observe(viewLifecycleOwner, ScheduleResultObserver(this, 0x04))
		viewModel.selectedDate.observe(viewLifecycleOwner, ScheduleDetailsObserver(this, 0x03))
		binding.list.apply {
			layoutManager = LinearLayoutManager(requireContext())
			adapter = scheduleAdapter
		}
		viewModel.pendingAction.observe(viewLifecycleOwner, ScheduleResultObserver(this, 0x00))
		viewModel.selectedSchedule.observe(viewLifecycleOwner, ScheduleDetailsObserver(this, 0x00))
		viewModel.orderRequest.observe(viewLifecycleOwner, ScheduleResultObserver(this, 0x01))
		viewModel.highlightedSchedule.observe(viewLifecycleOwner, ScheduleDetailsObserver(this, 0x01))
		viewModel.isBusy.observe(viewLifecycleOwner, ScheduleResultObserver(this, 0x02))
		viewModel.filteredSchedules.observe(viewLifecycleOwner, ScheduleDetailsObserver(this, 0x02))
		viewModel.tagOptions.observe(viewLifecycleOwner, ScheduleResultObserver(this, 0x03))
		binding.fab.setOnClickListener(ClickHandler(0x0A, this))

		// Unregistering first means a second onCreateView for the same fragment does not leave the
		// receiver registered twice.
		context?.let {
			LocalBroadcastManager.getInstance(it).unregisterReceiver(refreshReceiver)
			LocalBroadcastManager.getInstance(it).registerReceiver(refreshReceiver, IntentFilter("refreshData"))
		}

		// An explicit gymJsonData argument takes precedence over the cached gym selection.
		arguments?.also { arguments ->
			val listViewType = arguments.getSerializable("listViewType") as? CalendarViewMode
			listViewType?.also {
				viewModel.viewMode.value = it
			}
			when {
				arguments.containsKey("gymJsonData") -> {
					val gymResponseData: String? = arguments.getString("gymJsonData")
					val gym: SimpleData = gson.fromJson(gymResponseData, SimpleData::class.java)
					viewModel.isLoading4.value = false
					viewModel.setSelectedGyms(arrayListOf(gym))
				}
				// Load the gyms from the cache
				else -> {
					val scheduleGyms = readScheduleGyms(requireContext())

					scheduleGyms?.also {
						viewModel.setSelectedGyms(it)
					} ?: run {
						// With no cached gyms, pendingAction is set to true for its observer to
						// handle.
						viewModel.pendingAction.value = true
					}
				}
			}

		}
		binding.srlRefresh.setOnRefreshListener(RefreshListener(0x05, this))

		return binding.root
	}

	/**
	 * The receiver stays registered across view recreation and is only removed when the fragment
	 * itself is destroyed.
	 */
	override fun onDestroy() {
		LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
		super.onDestroy()
	}

	override fun onDestroyView() {
		// Clearing the adapter unhooks the RecyclerView from scheduleAdapter, which lives as long
		// as the fragment and outlasts the view.
		binding.list.adapter = null
		super.onDestroyView()
		clearViewCache()
	}

	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		// On hide, a ScheduleFilter built with null is saved and the filter reloaded, so the next
		// show starts from that filter.
		if (hidden) {
			ScheduleFilter(null).save(viewModel.getApplication<Application>())
			viewModel.reloadFilter()
		}
	}

	override fun onResume() {
		super.onResume()
		// App config is reloaded on every resume, not only on first creation.
		viewModel.loadAppConfig()
	}
}
