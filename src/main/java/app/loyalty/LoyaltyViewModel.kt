package app.loyalty

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.dispatch.MultiCallback
import app.model.LoyaltyLevel
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

/**
 * The loyalty levels of the chain (`userRating`) shown as cards, and the level chosen among them,
 * whose privileges and conditions are listed under the cards.
 */
class LoyaltyViewModel(application: Application) : BaseViewModel(application) {

    /** The levels, as MultiCallback#4 posts them. */
    @JvmField
    val loyaltyItems = MutableLiveData<ArrayList<LoyaltyLevel>>()

    /** The cards: the same levels. */
    @JvmField
    val loyaltyLevels = loyaltyItems

    /** The level whose card is shown. */
    @JvmField
    val selectedLoyalty = MutableLiveData<LoyaltyLevel>()

    /** The details (privileges and conditions) shown: those of the chosen level. */
    @JvmField
    val loyaltyDetails = selectedLoyalty

    init {
        load()
    }

    fun load() {
        loading.set(true)
        val request = ApiRequest<Any>(getApplication(), RequestType.UserRating, LoyaltyListType().type, null,
            MultiCallback(4, this), errorListener)
        App.requestQueue.add(request)
    }

    fun setLoyalty(level: LoyaltyLevel) {
        selectedLoyalty.value = level
    }
}
