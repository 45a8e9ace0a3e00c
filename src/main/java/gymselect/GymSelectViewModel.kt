package gymselect

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model.SimpleData

/**
 * The gym-select screen's state: the gym chosen and the request to open the gym picker
 * (app.observers.ObserverDispatcher's last case). The screen's own code is not in the tree.
 */
class GymSelectViewModel(application: Application) : BaseViewModel(application) {
    @JvmField val selectedGym = MutableLiveData<SimpleData?>()
    @JvmField val pickGymEvent = MutableLiveData<Boolean?>()
}
