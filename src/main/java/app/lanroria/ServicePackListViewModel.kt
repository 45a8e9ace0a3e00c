/*
 * Holds the sport package list and three nullable states for the package list screen, and fetches
 * the list through App.requestQueue. The first load starts from init and can be repeated at any
 * time. resetState clears the states and leaves the list in place.
 */
package app.lanroria

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import hammer.system.onsport.navigation.FragmentType
import app.model.SportPackage
import hammer.system.onsport.App
import hammer.system.onsport.models.PaymentPreparationRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class ServicePackListViewModel(application: Application) : BaseViewModel(application) {

    val sportPackages = MutableLiveData<ArrayList<SportPackage>>()
    val selectedPack = MutableLiveData<SportPackage?>()
    val paymentRequest = MutableLiveData<PaymentPreparationRequestObject?>()
    val errorState = MutableLiveData<FragmentType?>()

    init {
        loadSportPackages()
    }

    /**
     * Empties the current list and sets loading on and refreshing off before enqueueing. The
     * request parses into an ArrayList of SportPackage via ServicePackListType and is given
     * ServicePackListListener(this) and retryAction.
     */
    fun loadSportPackages() {
        sportPackages.setValue(arrayListOf())
        loading.set(true)
        refreshing.set(false)
        App.requestQueue.add(
            ApiRequest(
                getApplication<Application>(),
                RequestType.ServicePackList,
                ServicePackListType().type,
                null,
                ServicePackListListener(this),
                retryAction
            )
        )
    }

    /**
     * sportPackages is left untouched; only the three nullable states are reset.
     */
    fun resetState() {
        selectedPack.setValue(null)
        paymentRequest.setValue(null)
        errorState.setValue(null)
    }

}
