/*
 * A text view whose text is centered both horizontally and vertically within its bounds.
 */
package hammer.system.onsport.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** The empty-state message of a list. */
class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
    }
}
