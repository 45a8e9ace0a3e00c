/*
 * Holds one schedule entry and the display state derived from it, in LiveData fields. setSchedule
 * stores the entry, derives the employee name and age text, then calls loadAppConfig. loadSchedule
 * refetches the entry by gym, time window and docId. cancelSchedule posts a cancel reservation and
 * flags dataChanged on success. resetState nulls the event-like fields but leaves schedule,
 * employeeName, ageText, priceMissing and isCompleted as they are.
 */
package app.detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.nfg.wpushkinsky.R
import hammer.system.onsport.App
import hammer.system.onsport.models.CustomerOrderRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import app.model.ExternalRef
import app.model.ReservationAction
import app.model.Schedule
import app.model.ScheduleRegistration
import app.model.ScheduleRegistrationRequest
import app.model.ScheduleRequestObject
import hammer.system.onsport.navigation.FragmentType
import app.models.time.IntentExtras

class ScheduleDetailsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The source for the employeeName and ageText fields, which only setSchedule derives from it.
     */
    @JvmField
    val schedule = MutableLiveData<Schedule?>()
    val gymDetails = MutableLiveData<FragmentType?>()
    val cancelEnabled = MutableLiveData<Boolean?>()
    val dataChanged = MutableLiveData<Boolean?>()
    val registrationResult = MutableLiveData<Boolean?>()
    val isSubscribed = MutableLiveData<Boolean?>()
    val employeeName = MutableLiveData<String?>()
    val ageText = MutableLiveData<String?>()
    val orderRequest = MutableLiveData<CustomerOrderRequestObject?>()
    /** TRUE when paying was asked for a class that has no price (no order is made then). */
    val priceMissing = MutableLiveData<Boolean?>()
    val processing = MutableLiveData<Boolean?>()
    val participants = MutableLiveData<ArrayList<ExternalRef>?>()
    val scheduleError = MutableLiveData<Boolean?>()
    val isCompleted = MutableLiveData<Boolean?>()

    /**
     * Does nothing when no schedule is set.
     */
    fun cancelSchedule() {
        schedule.value?.let {
            loading.set(true)
            val request = ScheduleRegistrationRequest(it.docId, ReservationAction.cancel)
            App.requestQueue.add(
                ApiRequest<ScheduleRegistration>(
                    getApplication<Application>(),
                    RequestType.ScheduleRegistration,
                    ScheduleRegistration::class.java,
                    request,
                    {
                        // On success only dataChanged is set; the response body is not read.
                        dataChanged.setValue(true)
                    },
                    retryAction))
        }
    }

    fun loadSchedule() {
        schedule.value?.run {
            loading.set(true)
            // The window runs from the start time to start plus duration minutes. For example,
            // 10:00 with a duration of 60 gives 10:00 to 11:00, both formatted as
            // yyyy-MM-dd'T'HH:mm:ss, and the docId is passed as well.
            val requestObject = ScheduleRequestObject(arrayListOf(this.gym.uid), this.date.format("yyyy-MM-dd'T'HH:mm:ss"),
                this.date.plusMinutes(this.duration).format("yyyy-MM-dd'T'HH:mm:ss"),
                null, null, this.docId, 0)
            val token = ScheduleListToken()
            App.requestQueue.add(ApiRequest<List<Schedule>>(getApplication<Application>(), RequestType.GymSchedule, token.type, requestObject,
                { arrayOfSchedules ->
                    arrayOfSchedules.firstOrNull()?.let { this@ScheduleDetailsViewModel.setSchedule(it) }
                }, retryAction)
            )
        }
    }

    fun resetState() {
        registrationResult.setValue(null)
        gymDetails.setValue(null)
        cancelEnabled.setValue(null)
        dataChanged.setValue(null)
        orderRequest.setValue(null)
        isSubscribed.setValue(null)
        processing.setValue(null)
        participants.setValue(null)
        scheduleError.setValue(null)
    }

    /**
     * Uses setValue, so this must be called on the main thread.
     */
    fun setSchedule(newSchedule: Schedule) {
        schedule.setValue(newSchedule)
        schedule.value?.let { result ->
            employeeName.setValue(if(result.employee.fullName.length == 0)
                getApplication<Application>().getString(R.string.schedule_details_employee_empty_title)
            else result.employee.fullName)
        }
        schedule.value?.let { result ->
            // 0 and 1188 both mean there is no upper age limit
            when(result.ageMax) {
                0 -> getApplication<Application>().run {
                    ageText.setValue(String.format(getString(R.string.schedule_details_age_from_title), IntentExtras.formatAge(this, result.ageMin)))
                }
                1188 -> getApplication<Application>().run {
                    ageText.setValue(String.format(getString(R.string.schedule_details_age_from_title), IntentExtras.formatAge(this, result.ageMin)))
                }
                else -> {
                    // Equal limits show a single age, for example 5 and 5 gives formatAge(5).
                    // Otherwise both are joined, for example 5 and 10 gives formatAge(5) + " - " +
                    // formatAge(10).
                    if(result.ageMax == result.ageMin) {
                        ageText.setValue(IntentExtras.formatAge(getApplication<Application>(), result.ageMin))
                    } else {
                        ageText.setValue(IntentExtras.formatAge(getApplication<Application>(), result.ageMin)
                                + " - " + IntentExtras.formatAge(getApplication<Application>(), result.ageMax))
                    }
                }
            }
        }
        // Runs after every schedule change, including each reload.
        loadAppConfig()
    }
}
