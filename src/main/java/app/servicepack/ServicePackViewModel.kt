/*
 * Holds the state that the service-pack details screen observes: the selected pack, the screen to
 * open next and a payment preparation request. loadSportPackages fetches the selected pack again
 * from the server by its uid. It raises the loading flag first and hands the response to an
 * AgeRangePickerListener created with 0.
 */
package app.servicepack

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model.PackageRequest
import app.model.SportPackage
import hammer.system.onsport.navigation.FragmentType
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.models.PaymentPreparationRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class ServicePackViewModel(application: Application) : BaseViewModel(application) {
    val selectedServicePack = MutableLiveData<SportPackage>()
    val resultState = MutableLiveData<FragmentType>()
    val paymentPreparation = MutableLiveData<PaymentPreparationRequestObject>()

    /**
     * Keeps ArrayList<SportPackage> past type erasure, so the request can parse its JSON response
     * as that list.
     */
    class ServicePackListTypeHolder : TypeToken<ArrayList<SportPackage>>()

    /**
     * List concrete service pack by uid
     */
    fun loadSportPackages() {
        // Nothing is sent when no pack is selected or the pack has no uid.
        selectedServicePack.value?.uid?.let {
            loading.set(true)
            val request = PackageRequest(arrayListOf(it))
            App.AppStore.requestQueue.add(
                ApiRequest<ArrayList<SportPackage>>(
                    getApplication(),
                    RequestType.ServicePackList,
                    ServicePackListTypeHolder().type,
                    request,
                    AgeRangePickerListener(this, 0),
                    retryAction
                )
            )
        }
    }
}
