/*
 * Holds the payment screen's state and sends its two network calls. requestPreparation loads a
 * PaymentPreparation, and submitPayment sends the chosen card and deposits as a PaymentRequest.
 * recalculateTotal works from the selected deposits and the preparation's paymentAmount, and it
 * reruns whenever loadingFlag or processingFlag changes. The observers that init registers on
 * LiveData and on the observable flags are removed in onCleared. Responses go to the callback
 * objects passed with each request, and schedulePaymentCheck posts a delayed follow-up on the main
 * thread.
 */
package app.payment

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.callbacks.PostRunnable
import app.model.Chain
import app.model.Payment
import app.model.PaymentCard
import app.model.PaymentDeposit
import app.model.PaymentDepositRequest
import app.model.PaymentPreparation
import app.model.PaymentRequest
import app.servicepack.NavigationObserver
import util.PriceFormatter
import com.nfg.wpushkinsky.R
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.models.CustomerOrderRequestObject
import hammer.system.onsport.models.PaymentPreparationRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class PaymentViewModel(
    application: Application,
    var preparationRequest: PaymentPreparationRequestObject?,
    val customerOrderRequest: CustomerOrderRequestObject?
) : BaseViewModel(application) {

    private val currencySymbol = MutableLiveData<String?>()
    val selectedCard = MutableLiveData<PaymentCard?>()
    /**
     * Delay before the follow-up in schedulePaymentCheck, 3000 ms.
     */
    val delayMillis = 3000.toLong()
    private val selectedPriceText = MutableLiveData<String?>()
    val loadingFlag = ObservableBoolean(false)
    val processingFlag = ObservableBoolean(false)
    val totalAmount = MutableLiveData<Float>()
    val discountAmount = MutableLiveData<Float>()
    val paymentInfo = MutableLiveData<PaymentPreparation?>()
    val cardsVisible = MutableLiveData<Boolean>()
    val walletEnabled = MutableLiveData<Boolean>()
    val cardAddVisible = MutableLiveData<Boolean>()
    val preparationResult = MutableLiveData<Payment?>()
    val finalResult = MutableLiveData<Payment?>()
    val clearFlag = MutableLiveData<Boolean?>()
    val retryFlag = MutableLiveData<Boolean?>()
    val selectedOption = MutableLiveData<PaymentDeposit>()
    val selectedItems = MutableLiveData<ArrayList<PaymentDeposit>?>()
    val payableAmount = MutableLiveData<Float>()
    /** A request to show the amount sheet (app.observers.ObserverDispatcher kind 25). */
    @JvmField val showBottomSheet = MutableLiveData<Boolean?>()
    val sendingFlag = MutableLiveData<Boolean>()
    /**
     * Registered with observeForever on totalAmount and discountAmount, so it stays attached until
     * onCleared removes it.
     */
    val dataChangeListener = NavigationObserver(
        1,
        this
    )
    /**
     * Reruns recalculateTotal on any property change of loadingFlag or processingFlag.
     */
    val bindingCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(
            sender: Observable?,
            propertyId: Int
        ) {
            recalculateTotal()
        }
    }

    init {
        sendingFlag.value = false
        // The ruble string resource is the default, and a loaded chain's symbol replaces it.
        currencySymbol.value = application.getString(R.string.ruble_symbol)

        val c = Chain.ChainLoader.loadChain(application)
        if (c != null) {
            // Use the chain's currency symbol when a chain is loaded
            currencySymbol.value = c.currencySymbol
        }
        // Observe changes to totalAmount and discountAmount
        totalAmount.observeForever(dataChangeListener)
        discountAmount.observeForever(dataChangeListener)

        // Observe processingFlag and loadingFlag
        processingFlag.addOnPropertyChangedCallback(bindingCallback)
        loadingFlag.addOnPropertyChangedCallback(bindingCallback)
    }

    /**
     * The payable amount is paymentAmount minus the values of the selected deposits. For example,
     * 1000 with selected deposits of 200 and 300 gives 500. Each selected deposit must carry a
     * non-null value. Without a paymentAmount, payableAmount keeps its old value.
     */
    fun recalculateTotal() {
        var sum = 0.0f
        selectedItems.value?.forEach {
            if (it.isSelected) sum += it.value!!
        }
        val info = paymentInfo.value
        val total = info?.paymentAmount
        if (total != null) {
            payableAmount.value = total.toFloat() - sum
        }
    }

    /**
     * Nulls the preparation result and both flags. PaymentObserver calls this after opening the
     * web view and on completion.
     */
    fun clearSelection() {
        preparationResult.value = null
        clearFlag.value = null
        retryFlag.value = null
    }


    fun submitPayment() {
        // loading is raised before the null check, so without paymentInfo it stays set and no
        // request is queued.
        loading.set(true)
        val info = paymentInfo.value
        if (info != null) {
            // Find the owner of the option that holds the selected card
            var ownerUid: String? = null
            // ownerUid comes from the first option whose card list holds a card with the selected
            // card's uid. It stays null if no option matches.
            for (o in info.paymentOptions) {
                val options = listOf(o.cards)
                var match = false
                if (options.isNotEmpty()) {
                    for (c in options) {
                        if (c.any { it.uid == selectedCard.value?.uid }) {
                            match = true
                        }
                    }
                }
                if (match) {
                    ownerUid = o.owner?.uid
                    break
                }
            }
            val deposits = ArrayList<PaymentDepositRequest>()
            selectedItems.value?.forEach {
                if (it.isSelected) deposits.add(
                    PaymentDepositRequest(
                        it.type,
                        it.value
                    )
                )
            }
            // An empty deposit list and an empty card uid are both sent as null.
            val listItems = if (deposits.isEmpty()) null else deposits
            var cardUid: String? = selectedCard.value?.uid
            if (cardUid?.length == 0) cardUid = null
            val paymentRequest =
                PaymentRequest(info.uid, ownerUid, cardUid, listItems)
            // The response is parsed as Payment and handed to PaymentStatusCallback kind 1.
            val req = ApiRequest<Any>(
                getApplication(),
                RequestType.Payment,
                Payment::class.java,
                paymentRequest,
                PaymentStatusCallback(this, 1),
                retryAction
            )
            App.requestQueue.add(req)
        }
    }

    fun schedulePaymentCheck() {
        val info = paymentInfo.value
        if (info != null) {
            loading.set(true)
            // Posting to the main looper runs the runnable on the UI thread after delayMillis.
            // Nothing is posted while paymentInfo is null.
            Handler(Looper.getMainLooper()).postDelayed(
                PostRunnable(15, info, this),
                delayMillis
            )
        }
    }


    fun requestPreparation() {
        refreshing.set(false)
        loading.set(true)
        // The TypeToken subclass supplies the full type, so the response parses as
        // PaymentPreparation.
        val userToken = PaymentInfoType()
        val prepRequest = ApiRequest<Any>(
            getApplication(),
            RequestType.PaymentPreparation,
            userToken.type,
            preparationRequest,
            PaymentPreparationCallback(this, 1),
            retryAction
        )
        App.requestQueue.add(prepRequest)
    }

    /**
     * The price text is the card amount formatted by PriceFormatter. It is null when the card or
     * its amount is null.
     */
    fun selectCard(card: PaymentCard?) {
        selectedCard.value = card
        selectedPriceText.value = card?.amount?.let {
            PriceFormatter.formatPrice(it, getApplication(), true)
        }
    }


    /**
     * Detaches everything that init attached, since the forever observers would otherwise keep
     * this view model referenced.
     */
    override fun onCleared() {
        // Remove observers and callbacks
        totalAmount.removeObserver(dataChangeListener)
        discountAmount.removeObserver(dataChangeListener)
        processingFlag.removeOnPropertyChangedCallback(bindingCallback)
        loadingFlag.removeOnPropertyChangedCallback(bindingCallback)
        super.onCleared()
    }

    /**
     * Named TypeToken subclass that captures PaymentPreparation for requestPreparation.
     */
    class PaymentInfoType : TypeToken<PaymentPreparation>()


}
