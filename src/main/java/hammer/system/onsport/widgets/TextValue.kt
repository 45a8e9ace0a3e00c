package hammer.system.onsport.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A row with a title on the left and its value on the right. */
class TextValue @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** The form with the default-argument mask of the Kotlin default constructor; the mask is unused. */
    constructor(context: Context, attrs: AttributeSet?, mask: Int) : this(context, attrs)

    val title: TextView = TextView(context)
    val value: TextView = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(value, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
