package app.customer2

import android.app.Application
import androidx.lifecycle.b0_2
import app.base.BaseViewModel
import app.callbacks.MultiCallback
import app.model.Profile
import app.model.SearchCustomerRequest
import app.model.SimpleData
import e9.a_2
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import ui.constructor.ResultCallbackDispatcher

class CustomerSearchViewModel(application: Application) : BaseViewModel(application) {
    enum class CustomerScenario { OldCustomer, NewCustomer }

    enum class SearchMode { FindByConnections, FindByPhone, FindByClientCode  }

    val scenario = b0_2<CustomerScenario>()
    val searchMode = b0_2<SearchMode>()
    val customers = b0_2<ArrayList<SimpleData>>()
    val selectedCustomer = b0_2<SimpleData>()
    val primaryFlag = b0_2<Boolean>()
    val secondaryFlag = b0_2<Boolean>()
    val query = b0_2<String?>()

    /**
     * Subclassed so the type argument is recorded in the generic superclass and can be read
     * through reflection.
     */
    private class SearchCustomersType : a_2<ArrayList<Profile>>()
    private class RelatedCustomersType : a_2<ArrayList<SimpleData>>()

    init {
        loadAppConfig()

        // Инициализация данных
        customers.j(arrayListOf())
        // These defaults match the condition that triggers loadRelatedCustomers, so the first load
        // below is consistent with them.
        scenario.j(CustomerScenario.OldCustomer)
        searchMode.j(SearchMode.FindByConnections)

        loadRelatedCustomers()
    }

    fun loadRelatedCustomers() {
        loading.g(true)
        val request = ApiRequest(getApplication(),
            RequestType.RelatedCustomers, RelatedCustomersType().b,
            null, ResultCallbackDispatcher(16, this), retryAction)
        App.AppStore.getRequestQueue().a(request)
    }

    fun cancelRequests() {
        val queue = App.AppStore.getRequestQueue()
        synchronized(queue.b) {
            for (request in queue.b) {
                // Only search and related-customer requests are cancelled; other request types in
                // the queue keep running.
                if (request.tag == RequestType.SearchCustomer ||
                        request.tag == RequestType.RelatedCustomers) {
                    request.cancel()
                }
            }
        }

        // State is reset after cancelling, so results, selection and query from the previous
        // search do not linger.
        customers.j(arrayListOf())
        selectedCustomer.j(null)
        query.j(null)
        loading.g(false)
        refreshing.g(false)
    }

    fun searchCustomers(searchQuery: String?) {
        refreshing.g(false)
        loading.g(true)
        val request = ApiRequest(getApplication(),
            RequestType.SearchCustomer, SearchCustomersType().b,
            SearchCustomerRequest(searchQuery ?: ""),
            MultiCallback(5, this), retryAction)
        App.AppStore.getRequestQueue().a(request)
    }

    fun setScenario(scenario: CustomerScenario) {
        this.scenario.j(scenario)
        // Cancelling runs before the reload so the new related-customers request is not itself
        // cancelled; it also clears selection and query.
        cancelRequests()

        // Перезагрузка связанных клиентов для старого клиента
        if (scenario == CustomerScenario.OldCustomer && searchMode.d() == SearchMode.FindByConnections)
            loadRelatedCustomers()
    }

    fun setSearchMode(scenario: SearchMode) {
        searchMode.j(scenario)
        cancelRequests()

        // Перезагрузка связанных клиентов при возврате к режиму связей
        if (scenario == SearchMode.FindByConnections) loadRelatedCustomers()
    }
}
