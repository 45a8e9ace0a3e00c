/*
 * Applies one LiveData stream's values to PaymentActivity, choosing the handling by the kind fixed
 * at construction: 0 fills the deposit adapter, 1 acts on a payment response, 2 closes the screen
 * on completion, and any other kind clears the card selection when null arrives. A payment
 * response leads to one of four outcomes: finish at once, show a waiting dialog, open the web
 * payment screen, or schedule a status check through the activity's viewModel.
 */
package app.payment

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import app.dialog.MessageDialogFragment
import com.nfg.wpushkinsky.R
import hammer.system.onsport.screens.payment.PaymentActivity
import hammer.system.onsport.screens.payment.PaymentWebViewActivity
import app.model.Payment
import app.model.PaymentCard
import app.model.PaymentDeposit
import util.PriceFormatter

class PaymentObserver(
    private val activity: PaymentActivity,
    private val kind: Int
) : Observer<Any?>{

    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a non-null list, and the element type is not checked by the cast.
                val data = t as ArrayList<PaymentDeposit>
                activity.depositAdapter.setItems(data)
            }
            1 -> {
                val payment = t as Payment?
                payment?.let {
                    // A zero amount means nothing is left to pay, so the screen closes with
                    // RESULT_OK. A null amount does not equal 0f and falls through to the else
                    // branch.
                    if (it.amount == 0f) {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    } else {
                        val vm = activity.viewModel
                        val info = vm.paymentInfo.value
                        // ok is true when at least one loaded payment option offers a bank loan.
                        // Missing info or options give false.
                        val ok = info?.paymentOptions?.any { opt ->
                            opt.bankLoan != null
                        } ?: false
                        // A bank-loan payment without a form URL waits on a dialog that cannot be
                        // cancelled. Its OK button is handled by PaymentClickListener kind 1.
                        if (ok && payment.formUrl.isNullOrBlank()) {
                            activity.binding.subtitleText.text = activity.getString(
                                R.string.member_ship_for_monthly_payment_price,
                                payment.amount?.let { PriceFormatter.formatPrice(it,
                                    activity.baseContext, false) }
                            )
                            val m = MessageDialogFragment(
                                "",
                                activity.getString(R.string.payment_waiting_dialog_message)
                            )
                            m.isCancelable = false
                            m.okClickListener = PaymentClickListener(activity, 1)
                            m.show(
                                activity.supportFragmentManager,
                                "paymentInProcessDialog"
                            )
                        } else {
                            // A form URL, or a payment without a uid, goes to the web view. For
                            // example, formUrl blank, no bank loan and uid "abc" skip this branch
                            // and schedule a status check.
                            if (!payment.formUrl.isNullOrBlank() || payment.uid.isBlank()) {
                                val i = Intent(
                                    activity,
                                    PaymentWebViewActivity::class.java
                                )
                                i.putExtra(
                                    "paymentObject",
                                    PriceFormatter.serialize(payment)
                                )
                                activity.startActivityForResult(
                                    i,
                                    activity.paymentRequestCode
                                )
                                // Clears preparationResult, clearFlag and retryFlag once the web
                                // view is launched.
                                vm.clearSelection()
                            } else {
                                vm.schedulePaymentCheck()
                                activity.binding.subtitleText.text = activity.getString(
                                    R.string.member_ship_for_monthly_payment_price,
                                    payment.amount?.let { PriceFormatter.formatPrice(it,
                                        activity.baseContext, false) }
                                )
                            }
                        }
                    }
                }
            }
            2 -> {
                // Any non-null value, false included, closes the screen with RESULT_OK. A null
                // value is ignored.
                val completed = t as Boolean?
                completed?.let {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                    val vm = activity.viewModel
                    vm.clearSelection()
                }
            }
            else -> {
                // The search casts every adapter item to PaymentCard, so the adapter must hold
                // only cards. A non-null card needs no work here.
                val card = t as PaymentCard?
                if (card == null) {
                    // Unselect the currently selected card, if any
                    val selectedCard = activity.bankCardAdapter.items.firstOrNull {
                        (it as PaymentCard).selected
                    } as? PaymentCard
                    if (selectedCard != null) {
                        selectedCard.selected = false
                    }
                    // Refreshes the whole list even when no card was selected.
                    activity.bankCardAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
