package app.membership3

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.membership8.ShippingListType
import app.model.Membership
import app.model.MembershipRequest
import app.model.SharingMode
import com.android.volley.Response
import hammer.system.onsport.App
import hammer.system.onsport.models.PaymentPreparationRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

/**
 * View model of the membership list ("my memberships"): the memberships of the chosen customer
 * type (own or shared with others), and the one-shot events of the list screen.
 */
class ProfileViewModel(application: Application) : BaseViewModel(application) {

    val memberships = MutableLiveData<ArrayList<Membership>>()
    @JvmField val customerType = MutableLiveData<SharingMode>()
    val detailsClick = MutableLiveData<Membership?>()
    val paymentRequest = MutableLiveData<PaymentPreparationRequestObject?>()
    val paymentEvent = MutableLiveData<Boolean?>()
    val buyMembershipEvent = MutableLiveData<Boolean?>()
    @JvmField val editInfoClick = MutableLiveData<Boolean?>()
    val items = memberships

    init {
        setSharingMode(SharingMode.self)
    }

    /** Chooses whose memberships are listed and loads them. */
    fun setSharingMode(mode: SharingMode) {
        customerType.value = mode
        loadMemberships(mode)
    }

    /** Asks the server for the memberships of the given customer type. */
    fun loadMemberships(mode: SharingMode) {
        loading.set(true)
        App.requestQueue.add(
            ApiRequest(
                getApplication<Application>(),
                RequestType.MembershipList,
                ShippingListType().type,
                MembershipRequest(mode, null, null, 6),
                Response.Listener<ArrayList<Membership>> { result ->
                    loading.set(false)
                    refreshing.set(false)
                    memberships.value = result ?: arrayListOf()
                },
                retryAction
            )
        )
    }

    /** Clears the used click and payment events so they are not replayed. */
    fun resetEvents() {
        detailsClick.value = null
        paymentRequest.value = null
        paymentEvent.value = null
        buyMembershipEvent.value = null
    }
}
