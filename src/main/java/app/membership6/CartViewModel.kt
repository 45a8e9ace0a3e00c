package app.membership6

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.callbacks.MultiCallback
import app.dispatch2.CallbackDispatcher
import app.model.Certificate
import app.model.CertificateActivationRequest
import app.model.CertificateActivationResponse
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

/**
 * View model of "my certificates": the certificates of the user (cartItems) and their activation
 * for a chosen customer.
 */
class CartViewModel(application: Application) : BaseViewModel(application) {

    val cartItems = MutableLiveData<ArrayList<Certificate>>()

    /** The certificate whose activation waits for the customer picker. */
    @JvmField
    var selectedCertificate: Certificate? = null

    init {
        refresh()
    }

    /** Loads the certificate list; the answer goes to CallbackDispatcher case 28. */
    fun refresh() {
        loading.set(true)
        refreshing.set(false)
        App.requestQueue.add(
            ApiRequest<Any>(
                getApplication<Application>(),
                RequestType.CertificateList,
                object : TypeToken<ArrayList<Certificate>>() {}.type,
                null,
                CallbackDispatcher(28, this),
                retryAction
            )
        )
    }

    /** Activates a certificate; on success MultiCallback case 23 reloads the list. */
    fun activateCertificate(request: CertificateActivationRequest) {
        loading.set(true)
        App.requestQueue.add(
            ApiRequest<Any>(
                getApplication<Application>(),
                RequestType.CertificateActivation,
                CertificateActivationResponse::class.java,
                request,
                MultiCallback(23, this),
                retryAction
            )
        )
    }
}
