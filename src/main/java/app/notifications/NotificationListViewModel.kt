/*
 * Loads notifications from the server into LiveData for the list screen. Creating the view model
 * starts a load from the current time, and load or loadNotifications restarts it from a given
 * date, clearing the list first. Requests go onto the shared App.requestQueue, and a separate call
 * marks one notification read.
 */
package app.notifications

import android.app.Application
import java.util.Calendar

import androidx.lifecycle.MutableLiveData
import androidx.databinding.ObservableBoolean

import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

import app.base.BaseViewModel
import com.android.volley.Response
import app.model.ApiCommonResponse
import app.model.NotificationItem
import app.model.NotificationListRequestObject
import app.model.NotificationReadRequestObject
import app.models.time.DateTime

class NotificationListViewModel(application: Application) : BaseViewModel(application) {

    lateinit var loadedNotifications: List<NotificationItem>
    val notifications = MutableLiveData<ArrayList<NotificationItem>>()
    @JvmField
    val refreshing2 = MutableLiveData<Boolean>()
    /** Set when the first page comes back empty. */
    @JvmField val empty = ObservableBoolean(false)
    /** The unread notifications above the last visible row, to be marked read on pause. */
    @JvmField var items: List<NotificationItem>? = null

    /** Reloads the list from [fromDate] (pull to refresh). */
    fun load(fromDate: DateTime) = loadNotifications(fromDate)

    init {
        val c = Calendar.getInstance()
        // Calendar months are zero-based, so one is added: in March Calendar.MONTH is 2 and
        // DateTime receives 3.
        val initialDate = DateTime(c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH], c[Calendar.HOUR_OF_DAY], c[Calendar.MINUTE], c[Calendar.SECOND], c[Calendar.MILLISECOND])
        loadNotifications(initialDate)
    }

    fun loadNotifications(fromDate: DateTime) {
        // setValue must run on the main thread; the empty list clears old rows before the new page
        // arrives.
        notifications.setValue(ArrayList())
        loading.set(true)
        // The TypeToken subclass keeps ArrayList<NotificationItem> at runtime so the response can
        // be parsed as a typed list.
        val typeRef = NotificationListType().type
        App.requestQueue.add(
            ApiRequest(
                getApplication<Application>(),
                RequestType.NotificationList,
                typeRef,
                NotificationListRequestObject(fromDate),
                NotificationResultCallback(this, 0),
                retryAction
            )
        )
    }

    /**
     * The reply is parsed as ApiCommonResponse and then ignored by the empty listener, so the list
     * is not changed.
     */
    fun markNotificationRead(notificationId: String) {
        App.requestQueue.add(
            ApiRequest(
                getApplication<Application>(),
                RequestType.NotificationRead,
                ApiCommonResponse::class.java,
                NotificationReadRequestObject(notificationId),
                Response.Listener<ApiCommonResponse> { },
                retryAction
            )
        )
    }
}
