package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.payment.PaymentViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import payment.PaymentFragment
import util.PriceFormatter

/**
 * The payment's amount sheet (app.observers.ObserverDispatcher kind 25 opens it): shows the
 * amount to pay of [viewModel]. Its own layout is not in the tree.
 */
class AmountBottomSheet(private val shownWith: PaymentViewModel? = null) : BottomSheetDialogFragment() {

    /** A sheet the system re-created (without arguments) reads the view model of the PaymentFragment that shows it. */
    private val viewModel get() = shownWith ?: (requireParentFragment() as PaymentFragment).viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val amount = TextView(inflater.context)
        viewModel.payableAmount.observe(viewLifecycleOwner) { amount.text = PriceFormatter.formatPrice(it, inflater.context, true) }
        return amount
    }
}
