/*
 * Shows one schedule entry's details. The entry comes from a schedule serialized as JSON, or, when
 * that is absent, from a lookup by document id among a gym's schedules for a date range. A
 * serialized request, if given, is fetched as well, and its first result is shown. Every path ends
 * in viewModel.setSchedule. The fragment then observes the view model's LiveData fields for as
 * long as its view lives. The view model must exist and be bound before any request is queued,
 * because the callbacks and the retry action belong to it.
 */
package app.detail

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.base.ClearableView
import com.nfg.wpushkinsky.R
import app.binding.BaseScheduleDetailsBinding
import app.detail.GymDetailObserver as ScheduleDetailsObserver
import app.detail.OrderDetailObserver as ScheduleDetailsStateObserver
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.getGson
import app.model.Schedule
import app.model.ScheduleRequestObject
import fenvetro.AppViewModelFactory

class ScheduleDetailsFragment : BaseFragment(), ClearableView {
    /**
     * Matched in onActivityResult: an OK result flags dataChanged, and any other result reloads
     * the schedule.
     */
    @JvmField
    val registrationRequestCode = 7766
    /**
     * Only an OK result for this code reloads the app config.
     */
    @JvmField
    val confirmationRequestCode = 1221

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BaseScheduleDetailsBinding
    lateinit var viewModel: ScheduleDetailsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.e("ScheduleDetFragment", "OnCreateView}")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule_details_new, container, false)

        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this

        // Scoped to this fragment, so the same instance survives configuration changes and is
        // cleared when the fragment is finally removed.
        viewModel = ViewModelProvider(this, AppViewModelFactory(requireNotNull(activity).application, 27)).get(ScheduleDetailsViewModel::class.java)
        binding.viewModel = viewModel
        bindViewModel(viewModel)
        viewModel.loading.addOnPropertyChangedCallback(loadingStateListener)

        // Pull-to-refresh does nothing until a schedule has been set, since loadSchedule needs the
        // current entry.
        binding.swipeRefresh.setOnRefreshListener { viewModel.loadSchedule() }
        binding.ivBack.setOnClickListener { activity?.onBackPressed() }

        // Embedded JSON takes precedence; the id lookup runs only when it is absent.
        val scheduleJson = arguments?.getString("scheduleJsonData")
        if (scheduleJson != null) {
            Log.e("ScheduleDetFragment", "Showing schedule: $scheduleJson}")
            val schedule = getGson().fromJson(scheduleJson, Schedule::class.java) as Schedule
            viewModel.setSchedule(schedule)
        } else {
            val scheduleId = arguments?.getString("DOC_ID")
            val dateFrom = arguments?.getString("START_DATE")
            val dateTo = arguments?.getString("END_DATE")
            val gymId = arguments?.getString("GYM_ID")
            // All four arguments are required; if any is missing, this path loads nothing.
            if (scheduleId != null && dateFrom != null && dateTo != null && gymId != null) {
                val requestObject = ScheduleRequestObject(arrayListOf(gymId), dateFrom, dateTo, null, null, null, 0)
                val token = ScheduleDetailsListToken()
                // The token's type carries List<Schedule> for parsing, because generic types are
                // erased at runtime.
                App.requestQueue.add(ApiRequest<List<Schedule>>(viewModel.getApplication<Application>(), RequestType.GymSchedule, token.type, requestObject,
                    { arrayOfSchedules ->
                        val result = arrayOfSchedules.firstOrNull { schedule: Schedule ->
                            schedule.docId == scheduleId
                        }
                        // With no matching docId, the schedule stays unset and no error is
                        // flagged.
                        if (result != null) {
                            viewModel.setSchedule(result)
                        }
                    }, viewModel.retryAction)
                )
            }
        }
        // This runs regardless of the paths above; if both load, the response that arrives last
        // sets the shown schedule.
        val scheduleRequestJson = arguments?.getString("scheduleRequestObject")
        if (scheduleRequestJson != null) {
            val scheduleRequest = getGson().fromJson(scheduleRequestJson, ScheduleRequestObject::class.java) as ScheduleRequestObject
            viewModel.loading.set(true)
            val token = ScheduleRequestListToken()
            App.requestQueue.add(ApiRequest<List<Schedule>>(viewModel.getApplication<Application>(), RequestType.GymSchedule, token.type, scheduleRequest,
                { arrayOfSchedules ->
                    val schedule = arrayOfSchedules.firstOrNull()
                    // An empty response leaves the current state untouched.
                    if (schedule != null) {
                        viewModel.setSchedule(schedule)
                    }
                }, viewModel.retryAction)
            )
        }

        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and not stacked again when it is recreated.
        with(viewModel) {
            registrationResult.observe(viewLifecycleOwner, ScheduleDetailsObserver(this@ScheduleDetailsFragment, 0))
            processing.observe(viewLifecycleOwner, ScheduleDetailsObserver(this@ScheduleDetailsFragment, 1))
            cancelEnabled.observe(viewLifecycleOwner, ScheduleDetailsStateObserver(this@ScheduleDetailsFragment, 1))
            gymDetails.observe(viewLifecycleOwner, ScheduleDetailsObserver(this@ScheduleDetailsFragment, 2))
            orderRequest.observe(viewLifecycleOwner, ScheduleDetailsStateObserver(this@ScheduleDetailsFragment, 2))
            dataChanged.observe(viewLifecycleOwner, ScheduleDetailsObserver(this@ScheduleDetailsFragment, 3))
            isSubscribed.observe(viewLifecycleOwner, ScheduleDetailsStateObserver(this@ScheduleDetailsFragment, 3))
            participants.observe(viewLifecycleOwner, ScheduleDetailsObserver(this@ScheduleDetailsFragment, 4))
            scheduleError.observe(viewLifecycleOwner, ScheduleDetailsStateObserver(this@ScheduleDetailsFragment, 4))
            schedule.observe(viewLifecycleOwner, ScheduleDetailsObserver(this@ScheduleDetailsFragment, 5))
            isCompleted.observe(viewLifecycleOwner, ScheduleDetailsStateObserver(this@ScheduleDetailsFragment, 0))
        }

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == registrationRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // setValue must run on the main thread, which is where onActivityResult is
                // delivered.
                viewModel.dataChanged.setValue(true)
            } else {
                viewModel.loadSchedule()
            }
        }
        if (requestCode == confirmationRequestCode && resultCode == Activity.RESULT_OK) {
            viewModel.loadAppConfig()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties viewCache so it holds nothing from the destroyed view.
        clearViewCache()
    }


    override fun clearViewCache() {
        viewCache.clear()
    }

    val viewCache = LinkedHashMap<Any, Any>()

    companion object {
        const val ZERO_CODE = 0

    }
}
