package app.phoneconfirmation

import kotlinx.coroutines.delay

// Clears the entered code after a one-second delay
suspend fun delayThenClearOtp(viewModel: PhoneConfirmationViewModel){
    // This suspends rather than blocks, so cancelling the calling scope within the second leaves
    // the code unchanged.
    delay(1000)
    viewModel.otp.set("")
}
