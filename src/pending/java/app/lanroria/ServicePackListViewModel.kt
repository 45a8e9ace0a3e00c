package app.lanroria

import android.app.Application
import androidx.lifecycle.b0_2
import app.base.BaseViewModel
import app.common.FragmentType
import app.model.SportPackage
import hammer.system.onsport.App
import hammer.system.onsport.models.PaymentPreparationRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class ServicePackListViewModel(application: Application) : BaseViewModel(application) {

    val lanroRia = b0_2<ArrayList<SportPackage>>()
    val selectedPack = b0_2<SportPackage?>()
    val paymentRequest = b0_2<PaymentPreparationRequestObject?>()
    val errorState = b0_2<FragmentType?>()

    init {
        // Runs once per model instance, so a recreated fragment view does not start another load.
        loadLanroRia()
    }

    fun loadLanroRia() {
        // An empty list is set before each request starts.
        lanroRia.j(arrayListOf())
        loading.g(true)
        refreshing.g(false)
        App.requestQueue.a(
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
     * lanroRia is left untouched; only the three nullable states are reset.
     */
    fun resetState() {
        selectedPack.j(null)
        paymentRequest.j(null)
        errorState.j(null)
    }

}
