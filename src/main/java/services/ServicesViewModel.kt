// Written from its callers (ObserverDispatcher kind 28, CallbackDispatcher kind 24): the services
// a gym offers in one direction.
package services

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.dispatch2.CallbackDispatcher
import app.model.GymCategory
import app.model.Service
import app.model.ServiceEntry
import app.model.ServiceListRequest
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import model.ServiceDetailsEvent

class ServicesViewModel(application: Application) : BaseViewModel(application) {

    /** The direction asked for; the answer (CallbackDispatcher kind 24) keeps only its services. */
    @JvmField var category: GymCategory? = null

    @JvmField val servicesLiveData = MutableLiveData<ArrayList<Service>>()

    /** The picked service; ObserverDispatcher kind 28 opens its details and resets both events. */
    @JvmField val detailsEvent = MutableLiveData<ServiceDetailsEvent?>()

    /** The entries of the picked service. */
    @JvmField val entriesEvent = MutableLiveData<ArrayList<ServiceEntry>?>()

    /** Asks for the services of the gym in [category] (fitness when none is set). */
    fun loadServices(gymUid: String?) {
        loading.set(true)
        val request = ServiceListRequest(gymUid, category ?: GymCategory.fitness, null)
        App.requestQueue.add(
            ApiRequest<Any>(
                getApplication(), RequestType.TrainingList, object : TypeToken<ArrayList<Service>>() {}.type,
                request, CallbackDispatcher(24, this), retryAction
            )
        )
    }

    fun selectService(service: Service) {
        entriesEvent.value = service.entryList
        detailsEvent.value = ServiceDetailsEvent(service.entryList)
    }
}
