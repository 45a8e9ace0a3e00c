package gymselect

import androidx.fragment.app.Fragment

/**
 * The gym-select screen. Its own code is not in the tree; this holds what
 * app.observers.ObserverDispatcher's last case reads to open the gym picker.
 */
class GymSelectFragment : Fragment() {
    lateinit var viewModel: GymSelectViewModel
    @JvmField val pickGymRequestCode = 1

    companion object {
        /** Read by the dispatcher; it selects nothing. */
        const val CLASS_INIT = 0
    }
}
