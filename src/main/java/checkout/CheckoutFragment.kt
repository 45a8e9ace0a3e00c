package checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import hammer.system.onsport.models.CustomerOrderRequestObject

/**
 * The order checkout screen. Its own code is not in the tree; app.base.ObserverDispatcher
 * (kind 12) starts the payment for [CheckoutViewModel.customerOrder] with [paymentRequestCode].
 */
class CheckoutFragment : Fragment() {

    /** Request code of the payment screen started for the order. */
    val paymentRequestCode = 684

    val viewModel: CheckoutViewModel by lazy { ViewModelProvider(this).get(CheckoutViewModel::class.java) }

    /** The order to pay; null once the payment screen was started. */
    class CheckoutViewModel : ViewModel() {
        val customerOrder = MutableLiveData<CustomerOrderRequestObject?>()
    }
}
