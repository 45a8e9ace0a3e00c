package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.payment.PaymentViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import util.PriceFormatter

/**
 * The payment's amount sheet (app.observers.ObserverDispatcher kind 25 opens it): shows the
 * amount to pay of [viewModel]. Its own layout is not in the tree.
 */
class AmountBottomSheet(private val viewModel: PaymentViewModel) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val amount = TextView(inflater.context)
        viewModel.payableAmount.observe(viewLifecycleOwner) { amount.text = PriceFormatter.formatPrice(it, inflater.context, true) }
        return amount
    }
}
