package app.signup

import android.view.View

/**
 * Clicks of the sign-up screen. Kind 0: send the typed phone for a code. Kind 1: a tap on the
 * terms text (its links open by themselves) does nothing more.
 */
class SignUpClickListener(private val fragment: SignUpFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 0) {
            fragment.viewModel.signUp(fragment.binding.phoneInput.text?.toString() ?: "")
        }
    }
}
