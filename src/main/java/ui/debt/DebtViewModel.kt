/*
 * Loads the debt list as soon as it is created and keeps the sum of the checked debts as a
 * formatted price string. Each load replaces debts and recomputes totalPrice, and the fragment
 * calls updateTotal again after each toggle.
 */
package ui.debt

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import hammer.system.onsport.App
import hammer.system.onsport.models.CustomerOrderRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import app.model.Debt
import util.PriceFormatter.formatPrice

/**
 * Custom view model for debts fragment, extends [BaseViewModel]
 */
class DebtViewModel(application: Application) : BaseViewModel(application) {

    val debts = MutableLiveData<ArrayList<Debt>>()
    val customerOrder = MutableLiveData<CustomerOrderRequestObject>()
    val totalPrice = MutableLiveData<String>()

    init {
        loadDebts()
    }

    fun updateTotal() {
        var total = 0f
        // Only checked debts count: checked 100 and 250.5 plus an unchecked 80 give 350.5. With no
        // list yet, the total is 0.
        debts.value?.forEach { if (it.checked) total += it.discountedAmount }
        totalPrice.value = formatPrice(total, getApplication<Application>(), true)
    }

    fun loadDebts() {
        loading.set(true)
        ApiRequest<ArrayList<Debt>>(
            getApplication<Application>(),
            RequestType.Debts, DebtListTypeToken().type,
            null,
            { results ->
                    loading.set(false)
                    debts.value = results
                    updateTotal()
            },
            retryAction
        ).also {
            App.requestQueue.add(it)
        }
    }

}
