package signin

import android.view.View

/**
 * Clicks of the sign-in screen. Kind 0: send the code to the typed phone. Kind 1: a tap on the
 * terms text (its links open by themselves) re-checks the button state. Kind 2: open the
 * country-code picker.
 */
class SignInClickHandler(private val fragment: PhoneSignInFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.viewModel.phone = fragment.binding.phoneInput.text?.toString() ?: ""
                fragment.viewModel.signIn()
            }
            1 -> fragment.viewModel.updateState()
            else -> fragment.viewModel.showCountryCodes()
        }
    }
}
