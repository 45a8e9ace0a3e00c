package booking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model.Payment
import app.model.PaymentCardMethod
import app.model.PaymentFpsMethod
import app.openmode.OpenMode

/**
 * State of the booking screen: whether it may go on, the chosen slot, the hint asking to choose
 * one, and how the screen goes on after the confirm button.
 */
class BookingViewModel(application: Application) : BaseViewModel(application) {
    /** TRUE when the screen may go on once a slot is chosen. */
    val canProceed = MutableLiveData<Boolean?>()
    /** The chosen slot; null while nothing is chosen. */
    val selectedItem = MutableLiveData<Any?>()
    /** TRUE asks the screen to show the "choose a slot" hint. */
    val showSelectionHint = MutableLiveData<Boolean?>()
    /** Set by the confirm button when the screen goes on. */
    val openMode = MutableLiveData<OpenMode?>()
    /** The bank cards and fast-payment (SBP) methods offered for paying (PaymentStateObserver kind 0). */
    @JvmField val cards = MutableLiveData<ArrayList<PaymentCardMethod>?>()
    @JvmField val fps = MutableLiveData<ArrayList<PaymentFpsMethod>?>()
    /** The payment to finish in the bank's web form; the screen opens it, then clears it. */
    @JvmField val paymentResult = MutableLiveData<Payment?>()
}
