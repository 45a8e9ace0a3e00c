/*
 * Holds the LiveData for the transaction history screen and fetches the history. loadHistory
 * resets the refreshing flag, publishes an empty list so old rows disappear, raises the base
 * loading flag, then queues an ApiRequest for FinancialHistory. The response goes to a
 * CallbackDispatcher bound to this view model.
 */
package app.balance2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.dispatch2.CallbackDispatcher
import app.model.FinancialHistory
import app.model.FinancialHistoryOperation
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class BalanceHistoryViewModel(application: Application) : BaseViewModel(application) {
    @JvmField
    val transactions: MutableLiveData<ArrayList<FinancialHistoryOperation>> = MutableLiveData<ArrayList<FinancialHistoryOperation>>()
    @JvmField
    val summary = MutableLiveData<FinancialHistoryOperation>()
    @JvmField
    val showEmpty: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    @JvmField
    val isRefreshing: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * A TypeToken subclass keeps the generic FinancialHistory? type at runtime so the request can
     * deserialize the response.
     */
    private class HistoryRequestType : TypeToken<FinancialHistory?>()

    fun loadHistory() {
        isRefreshing.setValue(false)
        val items = ArrayList<FinancialHistoryOperation>()
        // A new list is published on each call rather than clearing the old one, so observers
        // receive a fresh instance.
        transactions.setValue(items)
        loading.set(true)
        val historyRequest = ApiRequest(getApplication(), RequestType.FinancialHistory, HistoryRequestType().type, null, CallbackDispatcher(21, this), retryAction)
        App.requestQueue.add(historyRequest)
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, and this block comes
     * last, so every LiveData above exists before loadHistory uses it.
     */
    init {
        loadHistory()
    }
}
