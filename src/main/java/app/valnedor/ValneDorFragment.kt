package app.valnedor

import androidx.fragment.app.Fragment
import app.models.time.ItemAdapter
import items.ItemListFragment

/**
 * The gift picker of a membership order. The screen's own code is not in the tree; this holds
 * the members the dispatchers use: the host activity (app.valnedor.ClickDispatcher kind 0 goes
 * back), [submitted] and [viewModel] (app.clicks.ClickHandler kind 25 posts the error event) and
 * [defaultValue] (app.base.ObserverDispatcher kind 25 replaces its rows).
 */
class ValneDorFragment : Fragment() {

    /** Set once the user tried to submit the selection. */
    @JvmField
    var submitted = false

    lateinit var viewModel: GiftOrderViewModel

    /** The rows of the list; replaced with each non-empty list. */
    val defaultValue = ItemAdapter(ArrayList<Any>(), android.R.layout.simple_list_item_1, ItemListFragment.TextRowBinder())

    /** The gift rows; redrawn whenever the gift group selections change (OrderObserver kind 0). */
    lateinit var adapter: ValneDorAdapter

    /** The order being built; the picked gifts are written into it before payment. */
    @JvmField
    var orderData: app.membership4.MembershipOrderData? = null

    /** Shows the gifts without letting them be picked; the order then carries no gift selection. */
    @JvmField
    var readOnly = false
}
