/*
 * Loads the certificate price list for the selected club and publishes it as LiveData. certificate
 * must hold the club before loadCertificateGyms runs, because the request is keyed by its uid. The
 * response fills gyms and sets noCertificate.
 */
package app.certificates

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model.CertificateBuyItem
import app.model.CertificateBuyItemListRequest
import app.model.SimpleData
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class CertificateViewModel(application: Application) : BaseViewModel(application) {
    private val _gyms = MutableLiveData<ArrayList<CertificateBuyItem>>()
    /**
     * Exposes the same MutableLiveData instance as _gyms, so callers can also write to it.
     */
    val gyms = _gyms
    @JvmField
    val certificate = MutableLiveData<SimpleData>()
    val noCertificate = MutableLiveData<Boolean>()

    fun loadCertificateGyms() {
        // With no club selected, no request is sent and the loading flags stay as they were.
        certificate.value?.let {
            loading.set(true)
            refreshing.set(false)
            val clientId = it.uid
            val r = CertificateBuyItemListRequest(clientId)
            // The anonymous TypeToken subclass keeps the generic element type that Gson needs to
            // parse the list.
            val type = object : TypeToken<ArrayList<CertificateBuyItem>>() {}.type
            val request = ApiRequest<ArrayList<CertificateBuyItem>>(getApplication<Application>(), RequestType.CertificatePriceList, type, r,
                { data ->
                    loading.set(false)
                    // A null response becomes an empty list, so observers still get a list, and
                    // noCertificate turns true for both null and empty.
                    _gyms.value = data ?: arrayListOf()
                    noCertificate.value = data.isNullOrEmpty()
                }, errorListener
            )
            App.requestQueue.add(request)
        }
    }
}
