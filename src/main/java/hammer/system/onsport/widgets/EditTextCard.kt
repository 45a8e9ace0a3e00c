/*
 * A vertical LinearLayout that builds three children in code: a thin separator line, a title
 * TextView and an EditText. The titleText, valueText and valueHint setters push each string into
 * the matching child and also keep it in their backing field.
 */
package hammer.system.onsport.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/** A card with a title above an editable value, and a separator line on top. */
class EditTextCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val topSeparator: View = View(context)
    val title: TextView = TextView(context)
    val value: EditText = EditText(context)

    /** The value's field; the same view as [value]. */
    val editText: EditText
        get() = value

    var titleText: String? = null
        set(text) {
            title.text = text
            field = text
        }

    /**
     * Reading this returns the string last set here; text the user types into value is not
     * reflected.
     */
    var valueText: String? = null
        set(text) {
            value.setText(text)
            field = text
        }

    var valueHint: String? = null
        set(text) {
            value.hint = text
            field = text
        }

    init {
        orientation = VERTICAL
        // The separator is one density unit high in whole pixels, rounded down but at least 1, so
        // density 0.75 gives 1 and 2.625 gives 2.
        addView(topSeparator, LayoutParams(LayoutParams.MATCH_PARENT, (resources.displayMetrics.density).toInt().coerceAtLeast(1)))
        topSeparator.setBackgroundColor(0x1F000000)
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(value, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
