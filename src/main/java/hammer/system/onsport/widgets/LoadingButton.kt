/*
 * Stacks a Button and a centered ProgressBar in one FrameLayout; setting loading swaps which of
 * the two is visible.
 */
package hammer.system.onsport.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar

/** A button that shows a progress indicator in its place while [loading]. */
class LoadingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val button: Button = Button(context)
    val progress: ProgressBar = ProgressBar(context)

    var loading: Boolean = false
        set(value) {
            field = value
            // INVISIBLE rather than GONE keeps the button in layout, so the frame keeps its size
            // while the spinner shows.
            button.visibility = if (value) View.INVISIBLE else View.VISIBLE
            progress.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The property initializer does not run the loading setter, so the spinner is hidden here
        // to match the initial false.
        progress.visibility = View.GONE
    }
}
