// Written for CardListFragment (ObserverDispatcher kind 21): the bank cards bound to the account.
package cards

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model.ApiCommonRequestObject
import app.model.ApiCommonResponse
import app.model.Payment
import app.model.PaymentBindCardRequest
import app.model.PaymentCard
import com.android.volley.Response
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class CardListViewModel(application: Application) : BaseViewModel(application) {

    @JvmField val cards = MutableLiveData<ArrayList<PaymentCard>>()

    /** The bank's form that binds a new card (bindCard's answer), opened once and then cleared. */
    @JvmField val bindForm = MutableLiveData<Payment?>()

    /** Asks for the bound cards (bindingList); the answer replaces [cards]. */
    fun loadCards() {
        loading.set(true)
        App.requestQueue.add(
            ApiRequest<ArrayList<PaymentCard>>(
                getApplication(), RequestType.PaymentCardList, object : TypeToken<ArrayList<PaymentCard>>() {}.type,
                null, Response.Listener { result ->
                    loading.set(false)
                    cards.value = result
                }, retryAction
            )
        )
    }

    /** Starts binding a card in the club picked (bindCard, as PaymentActivity binds one); the form goes to [bindForm]. */
    fun bindCard(gymId: String) {
        loading.set(true)
        App.requestQueue.add(
            ApiRequest<Payment>(
                getApplication(), RequestType.PaymentCardAdd, Payment::class.java,
                PaymentBindCardRequest(gymId, null, PaymentBindCardRequest.ConnectionType.main), Response.Listener { form ->
                    loading.set(false)
                    bindForm.value = form
                }, retryAction
            )
        )
    }

    /** Unbinds the card (unBindCard), then reloads the list. */
    fun unbindCard(card: PaymentCard) {
        loading.set(true)
        App.requestQueue.add(
            ApiRequest<ApiCommonResponse>(
                getApplication(), RequestType.PaymentCardDelete, ApiCommonResponse::class.java,
                ApiCommonRequestObject(card.uid), Response.Listener { loadCards() }, retryAction
            )
        )
    }
}
