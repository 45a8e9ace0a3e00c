package booking2

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model.BookingRegistration
import app.model.Gym
import app.model.Room
import app.model.SimpleData
import app.models.time.CacheFileName
import app.models.time.DateTime
import app.models.time.writeToFileIfPossible
import util.PriceFormatter.toJson

/**
 * The visit/room booking screen's view model (VisitBookingFragment): the picked gym (at start the
 * one last picked here, from the VisitBookingGym cache, else the main gym), the picked room and
 * the visit's start and end. successLiveData is raised when the visit registration succeeds
 * (CallbackDispatcher#25).
 */
class ConfirmViewModel(application: Application) : BaseViewModel(application) {
    @JvmField val pickedGym = MutableLiveData<SimpleData>(Gym.GymStorage.readGym(application, CacheFileName.VisitBookingGym))
    @JvmField val pickedRoom = MutableLiveData<Room>()
    @JvmField val startDate = MutableLiveData<DateTime>()
    @JvmField val endDate = MutableLiveData<DateTime>()
    @JvmField val successLiveData = MutableLiveData<Boolean>()
    @JvmField val bookingResult = MutableLiveData<BookingRegistration>()
    @JvmField val listRoomResult = MutableLiveData<Room>()

    /** The picked gym, under the name the screen observes. */
    val selectedGym: MutableLiveData<SimpleData> get() = pickedGym

    /** The picked room, under the name the screen observes. */
    val selectedRoom: MutableLiveData<Room> get() = pickedRoom

    /**
     * Books the picked room of the picked gym from the start to the end (VisitRegistration); the
     * answer goes to CallbackDispatcher#25. With a choice missing the screen says what to choose.
     */
    fun registerVisit() {
        val gym = pickedGym.value
        val room = pickedRoom.value
        val start = startDate.value
        val end = endDate.value
        if (gym == null || room == null || start == null || end == null) {
            postErrorMessage(getApplication<Application>().getString(com.nfg.wpushkinsky.R.string.visit_booking_choose_all))
            return
        }
        loading.set(true)
        hammer.system.onsport.App.requestQueue.add(hammer.system.onsport.network.ApiRequest<Any>(getApplication(),
            hammer.system.onsport.network.RequestType.VisitRegistration, BookingRegistration::class.java,
            app.model.VisitRegistrationRequest(gym.uid, room.uid, start, end), app.dispatch2.CallbackDispatcher(25, this), retryAction))
    }
}

/** Writes [gym] (uid and name) to the cache file [fileName], where GymStorage.readGym finds it. */
fun Gym.GymStorage.saveGym(context: Context, gym: SimpleData, fileName: CacheFileName) {
    context.writeToFileIfPossible(fileName, gym.toJson())
}
