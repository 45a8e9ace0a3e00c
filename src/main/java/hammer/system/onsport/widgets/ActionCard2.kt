/*
 * List row without a description view. It inflates action_card2 and configures its icon, title,
 * right icon, value and separators from the same ActionCard styleable indices. The text setters
 * show non-empty strings and hide the view otherwise, and iconRes can only show the icon, never
 * hide it. Compared with ActionCard, index 9 defaults to true, and the appearance presets style
 * the title and value, with preset 0 styling the title.
 */
package hammer.system.onsport.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.nfg.wpushkinsky.R

/**
 * Only the (Context, AttributeSet?) constructor exists, so code that builds the card directly must
 * pass attrs, possibly null.
 */
class ActionCard2(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var icon: ImageView
    var title: TextView
    var iconRight: ImageView
    var value: TextView
    var topSeparator: View
    var bottomSeparator: View

    /**
     * A null id leaves the current icon and its visibility unchanged.
     */
    var iconRes: Int? = null
        set(value) {
            value?.let {
                icon.setImageDrawable(ContextCompat.getDrawable(context, value))
                icon.visibility = VISIBLE
            }
        }

    var titleText: String? = null
        set(value) {
            when {
                value?.isNotEmpty() == true -> {
                    title.text = value
                    title.visibility = VISIBLE
                }
                else ->
                    title.visibility = GONE
            }
            field = value
        }

    var valueText: String? = null
        set(value) {
            when {
                value?.isNotEmpty() == true -> {
                    this.value.text = value
                    this.value.visibility = VISIBLE
                }
                else ->
                    this.value.visibility = GONE
            }
            field = value
        }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.action_card2, this, true)
        icon = view.findViewById(R.id.icon)
        title = view.findViewById(R.id.title)
        iconRight = view.findViewById(R.id.arrowRight)
        value = view.findViewById(R.id.tvValue)
        topSeparator = view.findViewById(R.id.separatorTop)
        bottomSeparator = view.findViewById(R.id.separatorBottom)

        // Numeric arguments below are attribute indices within R.styleable.ActionCard
        val a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ActionCard, 0, 0)
        try {
            // Without a drawable at index 5 the left icon is hidden.
            a.getDrawable(5)?.let {
                icon.setImageDrawable(it)
            } ?: run {
                icon.visibility = GONE
            }

            // 0 doubles as "no tint"; any other color tints the left icon.
            val color = a.getColor(8, 0)

            if (color != 0)
                icon.setImageTintList(
                    ColorStateList.valueOf(
                        color
                    )
                )

            a.getDrawable(7)?.let {
                iconRight.setImageDrawable(it)
                iconRight.visibility = VISIBLE
            } ?: run {
                iconRight.visibility = GONE
            }

            // Because this defaults to true, the right icon stays visible even without a drawable
            // at index 7, unless index 9 is explicitly set to false.
            if(a.getBoolean(9,true))
                iconRight.visibility = VISIBLE

            title.text = a.getString(13)
            value.text = a.getString(16)

            topSeparator.visibility =
                if (a.getBoolean(11, true))
                    VISIBLE
                else
                    GONE
            bottomSeparator.visibility =
                if (a.getBoolean(10, true))
                    VISIBLE
                else
                    GONE

            // Presets restyle only the title and value; values outside 0..5 keep the layout's
            // styles, and colors are set after setTextAppearance so they take effect.
            when (a.getInt(2, 0)) {
                1 -> {
                    title.setTextAppearance(R.style.BaseRegularText_Light)
                }
                2 -> {
                    title.setTextAppearance(R.style.BaseRegularText_Light_Large)
                    value.setTextAppearance(R.style.BaseRegularText_Large)
                }
                3 -> {
                    title.setTextAppearance(R.style.BaseRegularText_Large)
                    value.setTextAppearance(R.style.BaseRegularText_Large)
                }
                4 -> {
                    value.setTextAppearance(R.style.tv14Normal)
                    value.setTextColor(context.getColor(R.color.text_caption))
                }
                5 -> {
                    title.setTextAppearance(R.style.tv14Normal)
                    title.setTextColor(context.getColor(R.color.text_caption))
                }
                0 ->
                    title.setTextAppearance(R.style.BaseRegularText_Large)
            }

            // With no description view here, index 12 affects only the title, and only when
            // present; index 15 does the same for the value.
            if (a.hasValue(12)) {
                title.setTypeface(title.typeface, a.getInt(12, 0));
            }

            if (a.hasValue(15)) {
                value.setTypeface(value.typeface, a.getInt(15, 0));
            }

        } finally {
            a.recycle()
        }
    }

}
