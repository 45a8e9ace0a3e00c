/*
 * Builds a vertical, centred column in code: a spinner and, only if message is neither null nor
 * empty, a text line under it.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/** A progress indicator with an optional [message]; not cancelable by the user. */
class LoadingDialog(private val message: String?) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back presses and outside taps cannot dismiss it, so whoever shows it must dismiss it in
        // code.
        isCancelable = false
        val context = inflater.context
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        layout.addView(ProgressBar(context))
        if (!message.isNullOrEmpty()) {
            val text = TextView(context)
            text.text = message
            layout.addView(text)
        }
        return layout
    }
}
