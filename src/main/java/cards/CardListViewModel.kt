// Written for CardListFragment (ObserverDispatcher kind 21): the bank cards bound to the account.
package cards

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model.PaymentCard
import com.android.volley.Response
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class CardListViewModel(application: Application) : BaseViewModel(application) {

    @JvmField val cards = MutableLiveData<ArrayList<PaymentCard>>()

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
}
