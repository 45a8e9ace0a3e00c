/*
 * Runs the payment screen: it reads the preparation request and customer order from the start
 * intent as JSON, builds a PaymentViewModel from them, and ties its live data to observers and its
 * bank card, fast-payment and deposit lists to three ItemAdapters. On start it either sends a
 * CustomerOrder request for an existing order or asks the view model for payment preparation.
 * Results from screens it opened drive the next step: a successful payment schedules a status
 * check, a returned gym starts a card binding request, and a returned order id starts a status
 * request. Each request goes on App.requestQueue with the view model's retry action. The row
 * listeners change the card and deposit objects in place and then tell the view model to reselect
 * a card or recalculate the total.
 */
package hammer.system.onsport.screens.payment

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.nfg.wpushkinsky.R

import hammer.system.onsport.App
import hammer.system.onsport.models.CustomerOrderRequestObject
import hammer.system.onsport.models.PaymentPreparationRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.gson

import app.base.BaseToolbarActivity
import databinding.ActivityPaymentBinding
import app.models.time.IntentExtras
import app.models.time.ItemAdapter
import app.dialog.MessageDialogFragment
import app.membership7.RegistrationDismissListener
import app.model.PaymentMethod as DepositType
import app.model.Payment
import app.model.PaymentBindCardRequest
import app.model.PaymentCard
import app.model.PaymentDeposit
import app.model.PaymentSystem as PaymentMethodType
import app.model.PaymentStatusRequestObject
import app.model.PaymentStatusResult
import app.payment.DiscountListType
import app.payment.PaymentClickListener
import app.payment.PaymentObserver
import app.payment.PaymentPreparationCallback
import app.payment.PaymentObserver2 as PaymentStateObserver
import app.payment.PaymentStatusCallback
import app.payment.PaymentViewModel
import util.PriceFormatter.toPriceString
import ui.viewmodel.ViewModelFactory

/**
 * Экран запуска оплаты
 */
class PaymentActivity : BaseToolbarActivity() {

    companion object {
        /** Placeholder value the observers and listeners of this screen read. */
        const val DEFAULT_VALUE5 = 0

        /**
         * The intent that opens this screen: the preparation request and the order go as JSON in
         * the "paymentPreparation" and "customerOrder" extras; a null one is left out.
         */
        @JvmStatic
        fun getStartIntent(
            context: Context,
            paymentPreparation: PaymentPreparationRequestObject?,
            customerOrder: CustomerOrderRequestObject?
        ): Intent = Intent(context, PaymentActivity::class.java).apply {
            // Gson turns each object into a String extra, and onCreate parses it back into the
            // same class with the same gson instance.
            paymentPreparation?.let { putExtra("paymentPreparation", gson.toJson(it)) }
            customerOrder?.let { putExtra("customerOrder", gson.toJson(it)) }
        }
    }

    /**
     * Matched in onActivityResult: RESULT_OK schedules a status check, and any other result shows
     * the failure dialog.
     */
    @JvmField val paymentRequestCode = 684

    /**
     * This code and qrCardRequestCode both lead to a card binding request; which one arrived picks
     * ConnectionType main or qr.
     */
    private val cardAddRequestCode = 1098

    private val qrCardRequestCode = 2098

    /**
     * A result for this code must carry an "orderId" extra, or no status request is sent.
     */
    @JvmField val paymentStatusRequestCode = 12445

    /**
     * Both card adapters use the same row layout, and each gets its own BankCardListener; all
     * three adapters start with empty lists.
     */
    @JvmField val bankCardAdapter = ItemAdapter(ArrayList<PaymentCard>(), R.layout.item_bank_card, BankCardListener())

    @JvmField val fpsAdapter = ItemAdapter(ArrayList<PaymentCard>(), R.layout.item_bank_card, BankCardListener())

    @JvmField val depositAdapter = ItemAdapter(ArrayList<PaymentDeposit>(), R.layout.item_deposit, DepositListener())

    lateinit var viewModel: PaymentViewModel

    lateinit var binding: ActivityPaymentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any binding field is touched below, so this runs right
        // after super.onCreate.
        binding = DataBindingUtil.setContentView(this@PaymentActivity, R.layout.activity_payment)
        binding.lifecycleOwner = this@PaymentActivity
        binding.icon.setOnClickListener(PaymentClickListener(this, 0))

        var paymentPreparation: PaymentPreparationRequestObject? = null
        // A missing extra leaves the value null, and the factory then receives null for it.
        intent?.getStringExtra("paymentPreparation")?.let {
            paymentPreparation = gson.fromJson(it, PaymentPreparationRequestObject::class.java)
        }

        var customerOrder: CustomerOrderRequestObject? = null
        intent?.getStringExtra("customerOrder")?.let {
            customerOrder = gson.fromJson(it, CustomerOrderRequestObject::class.java)
        }

        // ViewModelProvider keeps one PaymentViewModel per activity scope, so the factory and
        // these extras matter only when no instance exists yet.
        viewModel = ViewModelProvider(this@PaymentActivity, ViewModelFactory(
                application, paymentPreparation, customerOrder
            )
        ).get(PaymentViewModel::class.java)

        binding.viewModel = viewModel

        bindViewModel(viewModel)

        // The two observer classes tell their targets apart only by the index passed with the
        // activity, and each stops with this activity's lifecycle.
        viewModel.selectedItems.observe(this@PaymentActivity, PaymentObserver(this, 0))
        viewModel.paymentInfo.observe(this@PaymentActivity, PaymentStateObserver(this, 0))
        viewModel.preparationResult.observe(this@PaymentActivity, PaymentObserver(this, 1))
        viewModel.finalResult.observe(this@PaymentActivity, PaymentStateObserver(this, 1))
        viewModel.clearFlag.observe(this@PaymentActivity, PaymentObserver(this, 2))
        viewModel.retryFlag.observe(this@PaymentActivity, PaymentStateObserver(this, 2))
        viewModel.selectedCard.observe(this@PaymentActivity, PaymentObserver(this, 3))

        // firstList shows bank cards, thirdList fast-payment cards and secondList deposits.
        binding.firstList.adapter = bankCardAdapter
        binding.thirdList.adapter = fpsAdapter
        binding.secondList.adapter = depositAdapter

        //Если покупка на основании уже существующего заказа => получим от сервера список платежных опций

        viewModel.customerOrderRequest?.let { orderRequest ->
            viewModel.refreshing.set(false)
            // Loading is switched on before the request is queued; the response goes to
            // PaymentStatusCallback(viewModel, 2), and the DiscountListType value supplies the
            // response type.
            viewModel.loading.set(true)

            val requestType = DiscountListType()
            val request = ApiRequest(
                viewModel.getApplication<Application>(), RequestType.CustomerOrder, requestType.type, orderRequest, PaymentStatusCallback(viewModel, 2),
                viewModel.retryAction
            )
            // The queue sends the request later, so onCreate returns before any payment options
            // arrive.
            App.requestQueue.add(request)
        } ?: run {
            //Получаем с сервера список платежных опций
            viewModel.requestPreparation()
        }
    }

    /**
     * Results are told apart only by request code, and a code not listed here is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == paymentRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                //Запускаем проверку статуса заказа
                viewModel.schedulePaymentCheck()
            } else {
                val message = getString(R.string.payment_fail_dialog_message)
                MessageDialogFragment(message, null, true).apply {
                    // Cancelling the dialog is handled by RegistrationDismissListener, with this
                    // activity and index 1.
                    cancelListener = RegistrationDismissListener(this, this@PaymentActivity, 1)
                    // OK ends the screen the same way as cancelling the dialog: no result data.
                    okClickListener = View.OnClickListener {
                        dismiss()
                        this@PaymentActivity.setResult(Activity.RESULT_CANCELED)
                        this@PaymentActivity.finish()
                    }
                }.show(supportFragmentManager, "paymentFailedDialog")
            }
        } else if (requestCode == qrCardRequestCode || requestCode == cardAddRequestCode) {
            //создание связки карты
            if (resultCode == Activity.RESULT_OK) {
                // Only the first selected gym is used; a null or empty list sends no request and
                // shows nothing.
                val gyms = IntentExtras.getSelectedGyms(data)
                if (!gyms.isNullOrEmpty()) {
                    val club = gyms[0].toSummary()
                    val connectionType =
                        if (requestCode == cardAddRequestCode) PaymentBindCardRequest.ConnectionType.main
                        else PaymentBindCardRequest.ConnectionType.qr

                    //Отправляем запрос на сервер на создание связки
                    viewModel.loading.set(true)

                    // The binding request carries the club's uid, a null second argument and the
                    // chosen connection type.
                    val paymentCardAddRequest = PaymentBindCardRequest(club.uid, null, connectionType)

                    val request = ApiRequest(
                        viewModel.getApplication<Application>(), RequestType.PaymentCardAdd, Payment::class.java, paymentCardAddRequest,
                        PaymentStatusCallback(viewModel, 0), viewModel.retryAction
                    )

                    App.requestQueue.add(request)
                }
            }
        } else if (requestCode == paymentStatusRequestCode) {
            // With no data or no "orderId" extra nothing happens, and loading stays as it was.
            if (null != data) {
                data.getStringExtra("orderId")?.let { orderId ->
                    viewModel.loading.set(true)
                    val paymentStatus = PaymentStatusRequestObject(orderId)
                    val request = ApiRequest(
                        viewModel.getApplication<Application>(), RequestType.PaymentStatus, PaymentStatusResult::class.java, paymentStatus, PaymentPreparationCallback(viewModel, 0),
                        viewModel.retryAction
                    )
                    App.requestQueue.add(request)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Draws and toggles rows in both card lists and keeps at most one card selected across all
     * payment options.
     */
    inner class BankCardListener : ItemAdapter.ItemViewListener {
        override fun onBindItem(view: View, item: Any, position: Int, itemsAdapter: ItemAdapter) {
            val paymentCard = item as PaymentCard
            // A blank name falls back to a title by type: qr gets the bank card title, and any
            // other type gets the fast-payment title.
            view.findViewById<TextView>(R.id.tvTitle).text = if (paymentCard.name.isBlank()) {
                when (paymentCard.type) {
                    PaymentMethodType.qr -> getString(R.string.payment_bank_card_empty_row_title)
                    else -> getString(R.string.payment_bank_fps_empty_row_title)
                }
            } else paymentCard.name
            view.findViewById<TextView>(R.id.tvIssuer).visibility = View.GONE
            view.findViewById<ImageView>(R.id.imgIcon).setImageDrawable(AppCompatResources.getDrawable(this@PaymentActivity, paymentCard.iconResource))
            // The check mark shows the model's selected flag, so a rebind after
            // notifyDataSetChanged redraws every row from the model.
            if (paymentCard.selected) {
                view.findViewById<ImageView>(R.id.imgSelected).setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_ok_filled))
            } else {
                view.findViewById<ImageView>(R.id.imgSelected).setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_circle_gray))
            }
            view.findViewById<ImageView>(R.id.imgSelected).visibility = View.VISIBLE
        }

        override fun onItemClicked(view: View, item: Any, position: Int, itemsAdapter: ItemAdapter) {
            val paymentCard = item as PaymentCard

            // Every card in every payment option except the tapped one is cleared first. For
            // example, with card A selected, tapping B clears A and turns B on, and tapping B
            // again turns it off and passes null. If paymentInfo or its options are null, nothing
            // else is cleared.
            viewModel.paymentInfo.value?.let { preparation ->
                preparation.paymentOptions?.let { paymentOptions ->
                    paymentOptions.mapNotNull {
                        it.cards
                    }.flatten().forEach {
                        if (it.uid != paymentCard.uid) it.selected = false
                    }
                }
            }

            paymentCard.selected = !paymentCard.selected

            if (paymentCard.selected) viewModel.selectCard(paymentCard)
            else viewModel.selectCard(null)

            // Both adapters are refreshed because the card that was cleared may sit in either
            // list.
            fpsAdapter.notifyDataSetChanged()
            bankCardAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Draws deposit rows with an editable amount and tells the view model to recalculate the total
     * on each change.
     */
    inner class DepositListener : ItemAdapter.ItemViewListener {

        override fun onBindItem(view: View, item: Any, position: Int, itemsAdapter: ItemAdapter) {
            val paymentDeposit = item as PaymentDeposit
            // Only account rows hide the from-to range line; bonus and certificate rows show it.
            when (paymentDeposit.type) {
                DepositType.account -> {
                    view.findViewById<ImageView>(R.id.imgIcon).setImageResource(R.drawable.ic_deposit_score)
                    view.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.payment_deposit_score_empty_row_title)
                    view.findViewById<TextView>(R.id.toFrom).visibility = View.GONE
                }
                DepositType.bonus -> {
                    view.findViewById<ImageView>(R.id.imgIcon).setImageResource(R.drawable.ic_deposit_bonus)
                    view.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.payment_deposit_bonus_empty_row_title)
                    view.findViewById<TextView>(R.id.toFrom).visibility = View.VISIBLE
                }
                DepositType.certificate -> {
                    view.findViewById<ImageView>(R.id.imgIcon).setImageResource(R.drawable.ic_deposit_certificate)
                    view.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.payment_deposit_certificate_empty_row_title)
                    view.findViewById<TextView>(R.id.toFrom).visibility = View.VISIBLE
                }
            }
            (view.findViewById<EditText>(R.id.price).getTag(R.id.price) as? TextWatcher)?.let {
                // Rows are recycled, so the watcher stored on the previous bind is removed first.
                // Otherwise the setText below would fire it and write this item's text into the
                // previous item's deposit.
                view.findViewById<EditText>(R.id.price).removeTextChangedListener(it)
            }
            // The amount is shown as a whole number, so 150.7 appears as "150".
            view.findViewById<EditText>(R.id.price).setText(paymentDeposit.value.toInt().toString())
            // tvIssuer shows the balance left after this deposit: a balance of 1000 and a value of
            // 300 give 700.
            view.findViewById<TextView>(R.id.tvIssuer).text =
                getString(R.string.payment_deposit_price, (paymentDeposit.balance - paymentDeposit.value).toPriceString(view.context, false))
            view.findViewById<TextView>(R.id.toFrom).text =
                getString(R.string.payment_deposit_price_from_to, paymentDeposit.min.toPriceString(view.context, false), paymentDeposit.max.toPriceString(view.context, false))

            val priceWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Checks each edit against the deposit, and either puts the stored amount back or
                // takes the new amount into the deposit.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Empty text is ignored, so clearing the field keeps the last stored value.
                    if (s.toString().length > 0) {
                        // Text that does not parse as an Int becomes Int.MAX_VALUE, so it counts
                        // as above max and the stored amount is put back.
                        val value = s.toString().toIntOrNull() ?: Int.MAX_VALUE
                        // With max 500, typing 600 puts the stored amount back in the field and
                        // leaves the value unchanged.
                        if (value > paymentDeposit.max) {
                            view.findViewById<EditText>(R.id.price).setText(paymentDeposit.value.toInt().toString())
                            view.findViewById<TextView>(R.id.tvIssuer).text =
                                getString(R.string.payment_deposit_price, (paymentDeposit.balance - paymentDeposit.value).toPriceString(view.context, false))
                            return
                        }
                        // A leading zero with more digits, such as "05", puts the stored amount
                        // back, while a lone "0" is accepted.
                        if (s.toString().getOrNull(0).toString() == "0" && s.toString().length != 1) {
                            view.findViewById<EditText>(R.id.price).setText(paymentDeposit.value.toInt().toString())
                        } else {
                            // The typed amount is stored on the deposit before the total is
                            // recalculated: "250" with a balance of 1000 gives a value of 250 and
                            // shows 750 left.
                            paymentDeposit.value = if (s.toString().isEmpty()) 0F else s.toString().toFloat()
                            viewModel.recalculateTotal()
                            view.findViewById<TextView>(R.id.tvIssuer).text =
                                getString(R.string.payment_deposit_price, (paymentDeposit.balance - paymentDeposit.value).toPriceString(view.context, false))
                        }
                    }
                }

            }
            view.findViewById<EditText>(R.id.price).addTextChangedListener(priceWatcher)
            // The watcher is kept in the view's tag under R.id.price so the next bind of this
            // recycled row can find it and remove it.
            view.findViewById<EditText>(R.id.price).setTag(R.id.price, priceWatcher)

            if (paymentDeposit.isSelected) {
                view.findViewById<ImageView>(R.id.imgSelected).setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_ok_filled))
            } else {
                view.findViewById<ImageView>(R.id.imgSelected).setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_circle_gray))
            }
            view.findViewById<ImageView>(R.id.imgSelected).visibility = View.VISIBLE
        }

        /**
         * Deposits toggle on their own, with no single-selection rule, and the total is
         * recalculated after the list is redrawn.
         */
        override fun onItemClicked(view: View, item: Any, position: Int, itemsAdapter: ItemAdapter) {
            val paymentDeposit = item as PaymentDeposit
            paymentDeposit.isSelected = !paymentDeposit.isSelected
            depositAdapter.notifyDataSetChanged()
            viewModel.recalculateTotal()
        }
    }
}
