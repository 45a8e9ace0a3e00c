package app.phoneconfirmation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

// Clears the entered code after a one-second delay
suspend fun delayThenClearOtp(viewModel: PhoneConfirmationViewModel){
    // This suspends rather than blocks, so cancelling the calling scope within the second leaves
    // the code unchanged.
    delay(1000)
    viewModel.otp.value = ""
}

/**
 * The coroutine body LoginResponseListener launches: waits a second, then clears the typed code.
 */
class PhoneConfirmationDelayCoroutine(private val viewModel: PhoneConfirmationViewModel, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = { delayThenClearOtp(viewModel) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
