package app.signup

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.model.Auth
import app.model.AuthRequest
import app.model.Chain
import app.model.CountryCode
import com.android.volley.Response
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

/**
 * State of the sign-up screen: the country list (spinner), the chosen country and its phone mask,
 * and the phone sent for a code. Once the server accepted it, [navigationState] carries the phone
 * to confirm.
 */
class SignUpViewModel(application: Application) : AndroidViewModel(application) {

    val loading = ObservableBoolean(false)
    /** The phone mask of the chosen country. */
    val appConfig = MutableLiveData<String>()
    /** The chosen country. */
    val availableFeatures = MutableLiveData<CountryCode>()
    /** The countries to choose from. */
    val errorMessage = MutableLiveData<ArrayList<CountryCode>>()
    /** A message to show in a dialog. */
    val successState = MutableLiveData<String?>()
    /** The phone a code was sent to; the screen opens the code entry with it. */
    val navigationState = MutableLiveData<String?>()
    val phoneToConfirm get() = navigationState
    val chain = MutableLiveData<Chain?>()

    init {
        try {
            Chain.ChainLoader.loadChain(application)?.let { loaded ->
                chain.value = loaded
                loaded.countryCode?.let {
                    availableFeatures.value = it
                    appConfig.value = it.mask
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        loadCountryCodes()
    }

    private fun loadCountryCodes() {
        val request = ApiRequest<ArrayList<CountryCode>>(getApplication(), RequestType.CountryCode,
            CountryCodeListTypeToken().type, null,
            Response.Listener { errorMessage.value = it },
            Response.ErrorListener { successState.value = it.message })
        App.requestQueue.add(request)
    }

    /** Sends [phone] (typed digits) with the chosen country code; the server texts a code. */
    fun signUp(phone: String) {
        if (loading.get()) return
        val fullPhone = (availableFeatures.value?.code ?: "") + phone.filter { it.isDigit() }
        loading.set(true)
        val request = ApiRequest<Auth>(getApplication(), RequestType.SignIn, Auth::class.java,
            AuthRequest(fullPhone, chain.value?.code ?: 0),
            Response.Listener { auth ->
                loading.set(false)
                if (auth.result?.lowercase() == "ok") navigationState.value = fullPhone
            },
            Response.ErrorListener {
                loading.set(false)
                successState.value = it.message
            })
        App.requestQueue.add(request)
    }
}
