/*
 * Holds the state of a locker or safe rental as a chain of selections: gym, room, locker number,
 * start date and duration. Each select method stores its value and resets everything after it, so
 * selectGym clears the room, selectRoom clears the number and may reload the available lockers,
 * and selectNumber clears the date and duration. updateDuration then derives the total price and
 * the date after the duration from the chosen number and start date.
 */
package app.taldenor

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.nfg.wpushkinsky.R
import hammer.system.onsport.App
import hammer.system.onsport.models.CustomerOrderRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import app.base.BaseViewModel
import app.model.Gym
import app.model.Locker
import app.model.LockerRental
import app.model.LockerRentalRequestObject
import app.model.PeriodUnit as PriceType
import app.model.Room
import app.model.SimpleData
import app.model.StorageType
import app.models.time.CacheFileName
import app.models.time.DateTime
import java.util.Calendar

/**
 * When lockerInfo is given, its uid goes into the list request and room changes no longer reload
 * the list.
 */
class LockerRentViewModel(application: Application, @JvmField val lockerType : StorageType, val lockerInfo: Locker?) : BaseViewModel(application) {

    private class LockerRentalTypeToken : TypeToken<ArrayList<LockerRental>>()

    @JvmField val gymSelection = MutableLiveData<SimpleData?>()
    val gymLoading = MutableLiveData<Boolean?>()
    val roomLoading = MutableLiveData<Boolean?>()
    val numberLoading = MutableLiveData<Boolean?>()
    val dateLoading = MutableLiveData<Boolean?>()
    val submitEnabled = MutableLiveData<Boolean?>()

    val lockerInfoLive = MutableLiveData<Locker?>()
    @JvmField val selectedNumber = MutableLiveData<LockerRental?>()
    val selectedRoom = MutableLiveData<Room?>()
    @JvmField val dateSelection = MutableLiveData<DateTime?>()
    val monthCount = MutableLiveData<Int?>()

    val numberOptions = MutableLiveData<ArrayList<LockerRental>?>()
    val priceLive = MutableLiveData<Float?>()
    val priceTypeLabel = MutableLiveData<String?>()
    val orderLive = MutableLiveData<CustomerOrderRequestObject?>()
    val selectedDate = MutableLiveData<DateTime?>()

    init {
        if (lockerInfo != null) {
            // lockerInfoLive is set first so the selectGym and selectRoom calls below skip their
            // own reload, leaving the single explicit load.
            lockerInfoLive.setValue(lockerInfo)
            selectGym(lockerInfo.gym)
            lockerInfo.room?.let { selectRoom(Room(it.uid, it.name)) }
            loadAvailableLockerList()
        } else {
            // With no locker given, the gym last saved under CacheFileName.LockerGym is restored;
            // the room is then null, so nothing loads yet.
            selectGym(Gym.GymStorage.readGym(getApplication(), CacheFileName.LockerGym))
        }
    }

    fun loadAvailableLockerList() {
        if (selectedRoom.value == null)
            return
        loading.set(true)

        val type = LockerRentalTypeToken().type
        val body = LockerRentalRequestObject(gymSelection.value?.uid, selectedRoom.value?.uid,
            lockerType, lockerInfo?.uid)
        val request = ApiRequest(getApplication(), RequestType.AvailableLockerList, type, body,
            { response : ArrayList<LockerRental>?->
                // Loading is cleared for every result.
                loading.set(false)
                // An empty or null list keeps the previous options.
                if (!response.isNullOrEmpty())
                    numberOptions.value = response
            }, errorListener)
        App.requestQueue.add(request)
    }

    fun clearSelection() {
        // Resets only the progress flags, the submit flag and the order; the chosen gym, room and
        // number stay.
        gymLoading.setValue(null)
        roomLoading.setValue(null)
        numberLoading.setValue(null)
        dateLoading.setValue(null)
        submitEnabled.setValue(null)
        orderLive.setValue(null)
    }

    fun updateDuration(duration : Int?) {
        monthCount.setValue(duration)
        val price = selectedNumber.value?.price?.toFloat()
        // Example: price 1500 and duration 3 give 4500; a missing price or duration gives null.
        priceLive.setValue(if (price == null || duration == null) null else price * duration)
        duration?.let {
            // Day prices add the duration in days, while month prices and a missing price type add
            // calendar months; with no start date the result is null.
            val rentDate =
                if (selectedNumber.value?.priceType == PriceType.day)
                    dateSelection.value?.plusDays(duration)
                else
                    dateSelection.value?.let { DateTime((it.calendar!!.clone() as Calendar).apply {
                        add(Calendar.MONTH, duration)
                    }) }

            selectedDate.setValue(rentDate)
        }
    }

    fun selectGym(gym : SimpleData?) {
        gymSelection.setValue(gym)
        // Saving under LockerGym lets a later screen without lockerInfo restore this gym.
        gym?.let { Gym.GymStorage.saveGym(getApplication(), it, CacheFileName.LockerGym) }
        selectRoom(null)
    }

    fun selectRoom(room : Room?) {
        selectedRoom.setValue(room)
        selectNumber(null)
        if (lockerInfoLive.value == null)
            loadAvailableLockerList()
    }

    fun selectNumber(locker : LockerRental?) {
        selectedNumber.setValue(locker)
        // The label is set only when both the locker and its price type are present; otherwise it
        // keeps its last value.
        locker?.let {
            it.priceType?.let {
                val priceTypeResId = when (it) {
                    PriceType.month -> R.string.locker_rent_price_type_month
                    PriceType.day -> R.string.locker_rent_price_type_day
                }
                priceTypeLabel.setValue(getApplication<Application>().getString(priceTypeResId))
            }
        }
        // This runs after dateSelection is cleared, so selectedDate becomes null. A zero duration
        // gives price 0 when a price is set.
        dateSelection.setValue(null)
        updateDuration(0)
    }

    override fun onCleared() {
        super.onCleared()
        App.requestQueue.cancelAll(RequestType.AvailableLockerList)
    }

}
