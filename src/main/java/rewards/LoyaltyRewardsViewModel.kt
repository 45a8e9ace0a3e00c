package rewards

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.loyalty.LoyaltyListType
import app.model.LoyaltyLevel
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

/**
 * The loyalty rewards screen's view model (app.observers.ViewModelFactory kind 13): the
 * programme's levels (`userRating`), what each takes and gives, for app.loyalty.LoyaltyDetailFragment.
 */
class LoyaltyRewardsViewModel(application: Application) : BaseViewModel(application) {

    @JvmField
    val levels = MutableLiveData<ArrayList<LoyaltyLevel>>()

    init {
        loading.set(true)
        App.requestQueue.add(ApiRequest<ArrayList<LoyaltyLevel>>(getApplication(), RequestType.UserRating, LoyaltyListType().type, null, {
            loading.set(false)
            levels.value = it
        }, errorListener))
    }
}
