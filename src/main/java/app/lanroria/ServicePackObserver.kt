package app.lanroria

import android.content.Intent
import androidx.lifecycle.Observer
import app.model.SportPackage
import hammer.system.onsport.models.PaymentPreparationRequestObject
import hammer.system.onsport.screens.payment.PaymentActivity
import util.PriceFormatter

/**
 * Observers of the service-pack list screen, by kind:
 * 0 - the loaded packs are shown in the list;
 * 1 - a payment request opens the payment screen (its result comes back on activityRequestCode),
 *     then the request is cleared.
 * Null values are ignored.
 */
class ServicePackObserver(private val fragment: ServicePackListFragment, private val kind: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val packs = value as ArrayList<SportPackage>? ?: return
                fragment.adapter.setItems(packs)
            }
            else -> {
                val request = value as PaymentPreparationRequestObject? ?: return
                val activity = fragment.activity ?: return
                val intent = Intent(activity, PaymentActivity::class.java)
                intent.putExtra("paymentPreparation", PriceFormatter.serialize(request))
                fragment.startActivityForResult(intent, fragment.activityRequestCode)
                fragment.viewModel.paymentRequest.value = null
            }
        }
    }
}
