package app.signup

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.content.Context

/** Hides the keyboard when the country spinner is touched, so its list is not covered. */
class CountrySpinnerTouchListener(private val fragment: SignUpFragment) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(fragment.binding.phoneInput.windowToken, 0)
        return false
    }
}
