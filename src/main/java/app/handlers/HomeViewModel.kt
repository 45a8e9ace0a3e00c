package app.handlers

import android.app.Application
import android.os.Build
import android.util.Log
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.dispatch.MultiCallback
import app.model.GeneralCache
import app.model.GeneralCacheRequest
import app.model.HomeSection
import app.model.NotificationCount
import app.model.EventRequestObject
import app.errors.ErrorListener
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.navigation.FragmentType
import hammer.system.onsport.App
import hammer.system.onsport.models.CustomerOrderRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import kotlinx.coroutines.flow.combine

/**
 * State and one-shot events for HomeFragment. Click events are Boolean flags that clearEvents
 * resets.
 */
class HomeViewModel(application: Application) : BaseViewModel(application) {

    // NavigationEvents - LiveData для событий навигации
    val navigationEvents = MutableLiveData<FragmentType>()

// Команды действий главного экрана
    val fitnessServicesClick = MutableLiveData<Boolean>()
    val fitnessEmployeesClick = MutableLiveData<Boolean>()
    val membershipFreezeClick = MutableLiveData<Boolean>()
    val packagePurchaseClick = MutableLiveData<Boolean>()
    val unauthorizedPackageClick = MutableLiveData<Boolean>()
    val scanQrClick = MutableLiveData<Boolean>()
    val aboutChainClick = MutableLiveData<Boolean>()

    /**
     * This is the same instance, so setting or clearing either name affects both.
     */
    val linksAvailable = aboutChainClick

    val homeData = MutableLiveData<GeneralCache>()

    @JvmField
    val unreadNotifications = MutableLiveData<Boolean>()

    @JvmField
    val orderRequest = MutableLiveData<CustomerOrderRequestObject>()

    val refreshing3 = MutableLiveData<Boolean>()

    val serviceInfo = MutableLiveData<EventRequestObject>()

    val clubsClick = MutableLiveData<Boolean>()

    val loadingError = MutableLiveData<Boolean>()

    val errorVisible = MutableLiveData<Boolean>()

    val networkError = MutableLiveData<Boolean>()

    // Объединяем конфигурацию пользователя и список для видимости действий
    val actionsVisibility = combine(appConfig.asFlow(), availableFeatures.asFlow()) { config, list ->
        Pair(config, list)
    }.asLiveData()

    init {
        // Проверяем разрешения для Android 13+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The flag is saved as soon as the event is posted, so it fires at most once until app
            // data is cleared.
            if (!App.prefs.getBoolean("isPermissionRequested", false)) {
                networkError.setValue(true)
                App.prefs.edit().putBoolean("isPermissionRequested", true).apply()
            }
        }
    }

    fun loadHomeData() {
        // Blocks overlapping loads from onResume and swipe refresh. The flag has to be cleared
        // when the result arrives, or no later load runs.
        if (loading.get()) return
        loading.set(true)
        val listOfSections = arrayListOf(HomeSection.bannerList, HomeSection.nearestService, HomeSection.paymentPackage)
        val requestBody = GeneralCacheRequest(listOfSections)
        val typeToken = object : TypeToken<GeneralCache>() {}.type

        val request = ApiRequest(
            getApplication(), RequestType.GeneralCache,
            typeToken, requestBody,
            MultiCallback(2, this),
            BalanceListener(this, 2)
        )
        App.requestQueue.add(request)
    }

    /**
     * This call has no in-flight guard, so each call sends a new request.
     */
    fun loadUnreadNotifications() {
        Log.d("TAG", "loadUnreadNotifications: HOME")
        val request = ApiRequest(
            getApplication(), RequestType.NotificationCount,
            NotificationCount::class.java, null,
            BalanceListener(this, 0),
            ErrorListener(4)
        )
        App.requestQueue.add(request)
    }

    fun showLoadingError() {
        loadingError.setValue(true)
    }

    /**
     * Resets one-shot events so they do not fire again when re-observed. Observers of these fields
     * receive null and must ignore it.
     */
    fun clearEvents() {
        navigationEvents.setValue(null)
        fitnessServicesClick.setValue(null)
        membershipFreezeClick.setValue(null)
        scanQrClick.setValue(null)
        unauthorizedPackageClick.setValue(null)
        fitnessEmployeesClick.setValue(null)
        packagePurchaseClick.setValue(null)
        refreshing3.setValue(null)
        clubsClick.setValue(null)
        loadingError.setValue(null)
        aboutChainClick.setValue(null)
    }
}
