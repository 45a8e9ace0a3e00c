package booking

import androidx.fragment.app.Fragment
import app.models.time.ItemAdapter
import items.ItemListFragment

/**
 * The booking screen (choose a slot, then confirm and pay). The screen's own code is not in the
 * tree; this holds the members its listeners and observers use: [viewModel] (app.valnedor
 * ClickDispatcher kind 4 reads and sets its selection state) and [CLASS_INIT].
 */
class BookingFragment : Fragment() {

    lateinit var viewModel: BookingViewModel

    /** The slots to choose from (BookingResultObserver kind 0 fills it). */
    @JvmField val adapter = ItemAdapter(ArrayList<Any>(), android.R.layout.simple_list_item_1, ItemListFragment.TextRowBinder())

    /** The slot the confirm button (BookingClickListener) books. */
    @JvmField var selectedService: Any? = null

    /** The bank web form's reply comes back under this code. */
    @JvmField val paymentRequestCode = 1301

    /** The confirm button: the slot becomes the view model's chosen one. */
    fun onBookingSelected(service: Any?) {
        viewModel.selectedItem.value = service
    }

    /** The second list of the screen (BookingScreenObserver kind 0 fills it). */
    @JvmField val secondaryAdapter = ItemAdapter(ArrayList<Any>(), android.R.layout.simple_list_item_1, ItemListFragment.TextRowBinder())

    companion object {
        /** Read by the screen's listeners and observers; it selects nothing. */
        const val CLASS_INIT = 0
    }
}
