package hammer.system.onsport.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.model.Tag

/** A selectable chip with a label; selected chips are filled. */
class TagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private val shape = GradientDrawable()

    init {
        gravity = Gravity.CENTER
        setPadding(dpToPx(12f), dpToPx(6f), dpToPx(12f), dpToPx(6f))
        shape.cornerRadius = dpToPx(16f).toFloat()
        background = shape
        updateState()
    }

    fun dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    /** Shows [label]; [count], when given, follows it. */
    fun bind(label: String?, count: Any?) {
        text = if (count == null) label else "$label $count"
    }

    /** Shows [label]; a tap runs [onClick] (a trailing lambda, which would otherwise be taken as a count). */
    fun bind(label: String?, onClick: () -> Unit) = bind(label, android.view.View.OnClickListener { onClick() })

    /** Shows [label]; a tap calls [clickListener]. */
    fun bind(label: String?, clickListener: android.view.View.OnClickListener) {
        text = label
        setOnClickListener(clickListener)
    }

    fun bind(tag: Tag) {
        bind(tag.tag, null)
        isSelected = tag.isEnabled
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateState()
    }

    private fun updateState() {
        // Called from the super constructor too, before the shape exists.
        @Suppress("SENSELESS_COMPARISON")
        if (shape == null) return
        if (isSelected) {
            shape.setColor(0xFF2196F3.toInt())
            setTextColor(0xFFFFFFFF.toInt())
        } else {
            shape.setColor(0xFFEEEEEE.toInt())
            setTextColor(0xFF212121.toInt())
        }
    }
}
