/*
 * Holds the state of a customer picker: the scenario, the search mode, the listed customers, the
 * chosen customer and the last query. Construction loads the app config, seeds an empty list with
 * OldCustomer and FindByConnections, then requests related customers. Requests go onto
 * App.requestQueue. Switching scenario or mode cancels both request types and resets the list,
 * selection, query and progress flags, then reloads related customers only where connections mode
 * applies. Choosing a customer sets selectedCustomer first and hasError second.
 */
package app.customer2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.callbacks.MultiCallback
import app.model.UserProfile as Profile
import app.model.SearchCustomerRequest
import app.model.SimpleData
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import ui.constructor.ResultCallbackDispatcher

class CustomerSearchViewModel(application: Application) : BaseViewModel(application) {
    enum class CustomerScenario { OldCustomer, NewCustomer }

    enum class SearchMode { FindByConnections, FindByPhone, FindByClientCode  }

    val scenario = MutableLiveData<CustomerScenario>()
    @JvmField
    val searchMode = MutableLiveData<SearchMode>()
    val customers = MutableLiveData<ArrayList<SimpleData>>()
    @JvmField
    val selectedCustomer = MutableLiveData<SimpleData>()
    val primaryFlag = MutableLiveData<Boolean>()
    val secondaryFlag = MutableLiveData<Boolean>()
    val query = MutableLiveData<String?>()
    /** Set once a customer is chosen: the picker returns it and closes. */
    @JvmField
    val hasError = MutableLiveData<Boolean?>()
    /** Set when the user asks to register a new customer: the picker opens the registration. */
    @JvmField
    val isLoading5 = MutableLiveData<Boolean?>()

    /**
     * Subclassing TypeToken keeps the generic list types at runtime. This lets Gson build list
     * elements of the right class despite type erasure.
     */
    private class SearchCustomersType : TypeToken<ArrayList<Profile>>()
    private class RelatedCustomersType : TypeToken<ArrayList<SimpleData>>()

    init {
        loadAppConfig()

        // Инициализация данных
        customers.setValue(arrayListOf())
        // These values seed the same state in which setScenario would reload, before the first
        // loadRelatedCustomers call.
        scenario.setValue(CustomerScenario.OldCustomer)
        searchMode.setValue(SearchMode.FindByConnections)

        loadRelatedCustomers()
    }

    fun loadRelatedCustomers() {
        loading.set(true)
        val request = ApiRequest(getApplication(),
            RequestType.RelatedCustomers, RelatedCustomersType().type,
            null, ResultCallbackDispatcher(16, this), retryAction)
        App.requestQueue.add(request)
    }

    fun cancelRequests() {
        val queue = App.requestQueue
        // Requests are matched by tag against the two request types, so searches and
        // related-customer loads are both cancelled.
        queue.cancelAll { request -> request.tag == RequestType.SearchCustomer ||
                request.tag == RequestType.RelatedCustomers }

        customers.setValue(arrayListOf())
        selectedCustomer.setValue(null)
        query.setValue(null)
        loading.set(false)
        refreshing.set(false)
    }

    fun searchCustomers(searchQuery: String?) {
        refreshing.set(false)
        loading.set(true)
        val request = ApiRequest(getApplication(),
            RequestType.SearchCustomer, SearchCustomersType().type,
            SearchCustomerRequest(searchQuery ?: ""),
            MultiCallback(5, this), retryAction)
        App.requestQueue.add(request)
    }

    fun setScenario(scenario: CustomerScenario) {
        // The new scenario is stored before cancelRequests clears the list. For example, switching
        // to NewCustomer leaves an empty list, while returning to OldCustomer in FindByConnections
        // mode reloads related customers.
        this.scenario.setValue(scenario)
        cancelRequests()

        // Перезагрузка связанных клиентов для старого клиента
        if (scenario == CustomerScenario.OldCustomer && searchMode.value == SearchMode.FindByConnections)
            loadRelatedCustomers()
    }

    fun setSearchMode(scenario: SearchMode) {
        searchMode.setValue(scenario)
        // FindByPhone and FindByClientCode leave the list empty until search is called; only
        // FindByConnections reloads at once.
        cancelRequests()

        // Перезагрузка связанных клиентов при возврате к режиму связей
        if (scenario == SearchMode.FindByConnections) loadRelatedCustomers()
    }

    /** Searches customers by [searchQuery] (a phone's digits or a client code). */
    fun search(searchQuery: String?) {
        query.setValue(searchQuery)
        searchCustomers(searchQuery)
    }

    /** Chooses [customer] as the picker's result. */
    fun selectCustomer(customer: SimpleData) {
        // The selection is stored before the flag. Because setValue notifies active observers at
        // once, an observer of hasError can already read selectedCustomer.value.
        selectedCustomer.setValue(customer)
        hasError.setValue(true)
    }
}
