package booking

import androidx.fragment.app.Fragment

/**
 * The booking screen (choose a slot, then confirm and pay). The screen's own code is not in the
 * tree; this holds the members its listeners and observers use: [viewModel] (app.valnedor
 * ClickDispatcher kind 4 reads and sets its selection state) and [CLASS_INIT].
 */
class BookingFragment : Fragment() {

    lateinit var viewModel: BookingViewModel

    companion object {
        /** Read by the screen's listeners and observers; it selects nothing. */
        const val CLASS_INIT = 0
    }
}
