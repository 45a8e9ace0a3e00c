package signin

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model.Auth
import app.model.AuthRequest
import app.model.Chain
import app.model.CountryCode
import app.training2.ServicesCallbacks
import com.android.volley.Response
import hammer.system.onsport.App
import hammer.system.onsport.navigation.FragmentType
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import models.CompanyInfo
import models.SignInSettings

/**
 * State of the phone sign-in screen: the chosen country code, the typed phone, the send-code
 * button and the resend timer. Sends the phone to the server (`signin`), which texts a code.
 */
class SignInViewModel(application: Application) : BaseViewModel(application) {

    /** The button's text while no resend countdown runs. */
    var defaultButtonTitle: String = ""
    val buttonTitle = MutableLiveData<String>()
    /** True once the phone mask is filled. */
    var inputComplete: Boolean = false
    val phoneError = ObservableBoolean(false)
    /** Set while the resend countdown runs; the button stays disabled meanwhile. */
    val resendEnabled = ObservableBoolean(false)
    val buttonEnabled = ObservableBoolean(false)
    /** Digits and separators typed into the phone field. */
    var phone: String = ""
    val countryCode = MutableLiveData<CountryCode?>()
    /** The country codes to pick from; a non-null value opens the picker, null closes it. */
    val countryCodeEvent = MutableLiveData<ArrayList<CountryCode>?>()
    /** The next screen once the server accepted the phone. */
    val phoneConfirmation = MutableLiveData<FragmentType?>()
    val requestState get() = phoneConfirmation
    /** Terms, privacy and agreement links of the chain shown under the button. */
    val progressState = MutableLiveData<SignInSettings?>()
    var chain: Chain? = null
        private set
    var companyInfo: CompanyInfo? = null
        private set
    private var countryCodes: ArrayList<CountryCode> = arrayListOf()

    fun setChain(chain: Chain) {
        this.chain = chain
        chain.countryCode?.let { selectCountryCode(it) }
        progressState.value = SignInSettings(chain.rules, chain.pdn, chain.offer, CompanyInfo(chain.name))
        loadCountryCodes()
    }

    fun setCompanyInfo(info: CompanyInfo) {
        companyInfo = info
    }

    fun selectCountryCode(code: CountryCode) {
        countryCode.value = code
        updateState()
    }

    /** The button is enabled when the phone is complete and no countdown runs. */
    fun updateState() {
        buttonEnabled.set(inputComplete && !resendEnabled.get() && !loading.get())
        if (inputComplete) phoneError.set(false)
    }

    /** Ends the countdown state: the button shows its default text again. */
    fun resetState() {
        buttonTitle.value = defaultButtonTitle
        updateState()
    }

    /** Opens the country-code picker with the codes loaded from the server. */
    fun showCountryCodes() {
        if (countryCodes.isEmpty()) loadCountryCodes(true) else countryCodeEvent.value = countryCodes
    }

    private fun loadCountryCodes(show: Boolean = false) {
        val request = ApiRequest<ArrayList<CountryCode>>(getApplication(), RequestType.CountryCode,
            app.signup.CountryCodeListTypeToken().type, null,
            Response.Listener { list ->
                countryCodes = list
                if (show) countryCodeEvent.value = list
            },
            Response.ErrorListener { postErrorMessage(it.message) })
        App.requestQueue.add(request)
    }

    /** The full phone: the country code followed by the typed digits. */
    fun fullPhone(): String = (countryCode.value?.code ?: "") + phone.filter { it.isDigit() }

    /** Sends the phone to the server, which texts the confirmation code. */
    fun signIn() {
        if (!inputComplete) {
            phoneError.set(true)
            return
        }
        if (loading.get()) return
        loading.set(true)
        val chainCode = chain?.code ?: Chain.ChainLoader.loadChain(getApplication())?.code ?: 0
        val request = ApiRequest<Any>(getApplication(), RequestType.SignIn, Auth::class.java,
            AuthRequest(fullPhone(), chainCode), ServicesCallbacks(1, this),
            Response.ErrorListener {
                loading.set(false)
                updateState()
                postErrorMessage(it.message)
            })
        App.requestQueue.add(request)
    }
}
