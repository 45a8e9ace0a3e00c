/*
 * Holds the selected chain, the gyms fetched for it and a search-filtered subset. Construction
 * restores the stored chain and loads at once. loadGyms sends a GymList request with the chain
 * code and stores a non-null response in gyms. filterGyms derives filteredGyms from gyms, and
 * onCleared cancels pending GymList requests.
 */
package app.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model.Chain
import app.model.Gym
import app.model.GymListRequestObject
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class GymsViewModel(application: Application) : BaseViewModel(application) {
    val region = MutableLiveData<Chain>()

    val gyms = MutableLiveData<ArrayList<Gym>>()
    val filteredGyms = MutableLiveData<ArrayList<Gym>>()

    /**
     * Init blocks run in declaration order, so region is set before the next block calls loadGyms.
     */
    init {
        var chain = Chain.ChainLoader.loadChain(getApplication<Application>())
        region.setValue(chain)
    }

    init {
        loadGyms()
    }

    fun loadGyms() {
        refreshing.set(false)
        // With no chain, no request is sent and only refreshing is cleared.
        region.value?.let { chain ->
            loading.set(true)
            val r = GymListRequestObject(chain.code, null, 2)
            val type = object : TypeToken<ArrayList<Gym>>() {}.type
            val request = ApiRequest<ArrayList<Gym>>(getApplication<Application>(), RequestType.GymList, type, r,
                { data ->
                    val callbackData = data
                    // A null response leaves gyms unchanged.
                    callbackData?.let {
                        loading.set(false); gyms.value = data
                    }
                }, errorListener
            )
            App.requestQueue.add(request)
        }
    }

    fun filterGyms(text : CharSequence?) {
        refreshing.set(false)
        var reset = false
        filteredGyms.apply {
            // Null or empty text makes filteredGyms the same list instance as gyms.
            setValue(if(text.isNullOrEmpty()) {
                gyms.value
            } else {
                gyms.value?.filter{
                    // This is true only when the field is non-null and contains the text, ignoring
                    // case. For "park" and the name "Central Park", contains is true, not() gives
                    // false, and "== false" yields true. A null name counts as no match.
                    val nameFound = it.name?.contains(text, true)?.not() == false
                    nameFound ||
                            it.address?.contains(text, true)?.not() == false
                }?.toCollection(ArrayList())
            })
            // An empty result sets reset. When gyms has not loaded, the size is null rather than
            // 0, so refreshing stays false.
            reset = value?.size == 0
        }
        if(reset) {
            refreshing.set(true)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Pending requests tagged RequestType.GymList are cancelled, so no response arrives after
        // the view model is cleared.
        App.requestQueue.cancelAll(RequestType.GymList)
    }
}
