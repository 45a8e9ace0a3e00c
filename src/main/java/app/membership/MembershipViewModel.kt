/*
 * Holds membership screen state and sends membership API calls. Each load or activate method
 * builds a request object, wraps it in an ApiRequest with a Gson type and a success callback, and
 * adds it to App.AppStore.requestQueue. Success callbacks write results into the LiveData fields
 * that the screen observes, and retryAction is passed along with every request. requestLoading is
 * set to true when a call starts, and clearLiveData resets the one-shot results between uses.
 */
package app.membership

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.models.PaymentPreparationRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import app.base.BaseViewModel
import hammer.system.onsport.navigation.FragmentType
import app.model.Membership
import app.model.MembershipActivation
import app.model.MembershipActivationRequestObject
import app.model.MembershipGift
import app.model.MembershipGiftItem
import app.model.MembershipGiftRequest
import app.model.MembershipRequest
import app.model.MembershipService
import app.model.SharingMode

open class MembershipViewModel(application: Application) : BaseViewModel(application) {

    /**
     * membershipLiveData and membershipDetailsLiveData must both hold values before
     * loadMemberships sends anything.
     */
    @JvmField val membershipLiveData: MutableLiveData<Membership> = MutableLiveData()

    @JvmField val membershipDetailsLiveData: MutableLiveData<SharingMode> = MutableLiveData()

    val activationLiveData: MutableLiveData<FragmentType?> = MutableLiveData()

    val paymentPreparationLiveData: MutableLiveData<PaymentPreparationRequestObject?> = MutableLiveData()

    val giftLiveData: MutableLiveData<Membership?> = MutableLiveData()

    val successLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * This starts as Card, so a screen sees a payment method before the user picks one.
     */
    @JvmField val paymentTypeLiveData = MutableLiveData(PaymentMethod.Card)

    val cardsLiveData: MutableLiveData<ArrayList<MembershipService>> = MutableLiveData()

    val membershipsLiveData: MutableLiveData<ArrayList<Membership>> = MutableLiveData()

    val giftsLiveData: MutableLiveData<ArrayList<MembershipGift>?> = MutableLiveData()

    val requestLoading = ObservableBoolean(true)

    class MembershipListTypeToken : TypeToken<ArrayList<Membership>>()

    class MembershipGiftTypeToken : TypeToken<MembershipGiftItem>()

    fun loadMemberships() {
        // Returns silently when the membership, its uid or the sharing mode is missing. Otherwise
        // the request asks about that single uid only.
        membershipLiveData.value?.getUid()?.let { uid ->
            membershipDetailsLiveData.value?.let { sharingMode ->
                requestLoading.set(true)

                val request = MembershipRequest(sharingMode, arrayListOf(uid), null, 4)

                val membershipListTypeToken = MembershipListTypeToken()

                // The list type comes from a TypeToken because a generic ArrayList<Membership>
                // cannot be given as a class. activateMembership can pass
                // MembershipActivation::class.java directly.
                val volleyJsonRequest = ApiRequest<ArrayList<Membership>>(getApplication<Application>(), RequestType.MembershipList, membershipListTypeToken.type, request, {
                    membershipsLiveData.value = it
                }, retryAction)

                App.AppStore.requestQueue.add(volleyJsonRequest)
            }
        }
    }

    fun loadGifts(subscriptionUid: String) {
        refreshing.set(false)

        requestLoading.set(true)

        val request = MembershipGiftRequest(subscriptionUid)

        val membershipGiftsTypeToken = MembershipGiftTypeToken()

        val volleyJsonRequest = ApiRequest<MembershipGiftItem>(getApplication<Application>(), RequestType.MembershipGifts, membershipGiftsTypeToken.type, request, {
            // A null response or a null giftList sets giftsLiveData to null rather than to an
            // empty list.
            giftsLiveData.value = it?.giftList
        }, retryAction)

        App.AppStore.requestQueue.add(volleyJsonRequest)
    }

    fun activateMembership(membership: Membership) {
        membership.getUid()?.let { uid ->
            requestLoading.set(true)

            val request = MembershipActivationRequestObject(uid)

            val volleyJsonRequest = ApiRequest<MembershipActivation>(getApplication<Application>(), RequestType.MembershipActivation, MembershipActivation::class.java, request, {
                // The response body is ignored. Success only posts FragmentType.Expirable for
                // observers.
                activationLiveData.value = FragmentType.Expirable
            }, retryAction)

            App.AppStore.requestQueue.add(volleyJsonRequest)
        }
    }

    fun clearLiveData() {
        // Nulling these one-shot results keeps observers that attach again from acting on an
        // earlier result.
        activationLiveData.value = null
        paymentPreparationLiveData.value = null
        giftLiveData.value = null
        successLiveData.value = null
    }

    enum class PaymentMethod(value: String) {
        Card("card"),
        ServiceGift("ServiceGift")
    }
}
