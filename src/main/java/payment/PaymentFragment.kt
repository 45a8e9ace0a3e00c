package payment

import androidx.fragment.app.Fragment
import app.payment.PaymentViewModel

/**
 * The payment screen (amount sheet, payment of an order). Its own code is not in the tree; this
 * holds what the dispatchers read: the host activity (ClickDispatcher kind 28 goes back) and
 * [viewModel] (app.observers.ObserverDispatcher kind 25 opens the amount sheet with it).
 */
class PaymentFragment : Fragment() {
    lateinit var viewModel: PaymentViewModel

    companion object {
        /** Read by the dispatchers; it selects nothing. */
        const val CLASS_INIT = 0
    }
}
