/*
 * Compound list row that inflates action_card into itself and exposes its icon, title,
 * description, right icon, value and two separators for direct access. Initial content and styling
 * come from XML attributes read in init through the ActionCard styleable. Afterwards, callers
 * either assign the text and icon properties, whose setters also toggle visibility, or reset a
 * reused card with the companion bind. Null or empty text hides the matching view instead of
 * leaving blank space.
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

class ActionCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var icon: ImageView
    var title: TextView
    var description: TextView
    var iconRight: ImageView
    var value: TextView

    var topSeparator: View
    var bottomSeparator: View

    /**
     * Only a non-null resource id has any effect; null leaves the current icon and its visibility
     * as they are.
     */
    var iconRes: Int? = null
    set(value) {
        value?.let {
            icon.setImageDrawable(ContextCompat.getDrawable(context, value))
            icon.visibility = VISIBLE
        }
    }

    /**
     * Null or empty hides the title and leaves its previous text in the view; any other string is
     * shown.
     */
    var titleText: String? = null
    set(value) {
        when {
            value.isNullOrEmpty() -> title.visibility = GONE
            else -> {
                title.text = value
                title.visibility = VISIBLE
            }
        }
        field = value
    }

    var descriptionText: String? = null
    set(value) {
        when {
            value.isNullOrEmpty() -> description.visibility = GONE
            else -> {
                description.text = value
                description.visibility = VISIBLE
            }
        }
        field = value
    }

    var valueText: String? = null
    set(value) {
        when {
            value.isNullOrEmpty() -> this.value.visibility = GONE
            else -> {
                this.value.text = value
                this.value.visibility = VISIBLE
            }
        }
        field = value
    }

    companion object {

        /**
         * Resets a card for reuse: it sets the title, shows the description only when it is
         * non-null (an empty string is still shown), always hides the value and removes any click
         * listener.
         */
        fun bind(card: ActionCard, titleText: String, description: String? = null, icon: Int = -1, iconRightVisibility: Int = GONE) {
            card.title.text = titleText
            // -1 is the default that means no icon; when an icon is given, its visibility is left
            // as it was.
            if (icon != -1) {
                card.icon.setImageDrawable(ContextCompat.getDrawable(card.context, icon))
            } else {
                card.icon.visibility = GONE
            }

            description?.let {
                card.description.visibility = VISIBLE
                card.description.text = description
            } ?: run {
                card.description.visibility = GONE
            }

            card.value.visibility = GONE

            // Any value other than GONE, including INVISIBLE, makes the right icon VISIBLE.
            if (iconRightVisibility != GONE) {
                card.iconRight.visibility = VISIBLE
            } else {
                card.iconRight.visibility = iconRightVisibility
            }

            // Clears a listener left over from earlier use, so the card is not clickable until the
            // caller sets a new one.
            card.setOnClickListener(null)
        }
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.action_card, this, true)
        icon = view.findViewById(R.id.icon)
        title = view.findViewById(R.id.title)
        description = view.findViewById(R.id.description)
        iconRight = view.findViewById(R.id.arrowRight)
        value = view.findViewById(R.id.tvValue)
        topSeparator = view.findViewById(R.id.separatorTop)
        bottomSeparator = view.findViewById(R.id.separatorBottom)

            // Numeric arguments below are attribute indices within R.styleable.ActionCard
            val a = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.ActionCard, 0, 0)
            // try/finally makes sure the TypedArray is recycled even if reading an attribute
            // throws.
            try {
                a.getDrawable(5)?.let {
                    icon.setImageDrawable(it)
                } ?: run {
                    icon.visibility = GONE
                }

                // 0 is both the fallback and fully transparent black, so a transparent tint can't
                // be requested; any other color tints the icon.
                val color = a.getColor(8, 0)

                if (color != 0)
                    icon.setImageTintList(
                        ColorStateList.valueOf(
                            color
                        )
                    )
                // The right icon is shown only when index 7 has a drawable, but index 9 set to
                // true forces it visible even without one.
                a.getDrawable(7)?.let {
                    iconRight.setImageDrawable(it)
                    iconRight.visibility = VISIBLE
                } ?: run {
                    iconRight.visibility = GONE
                }

                if(a.getBoolean(9,false))
                    iconRight.visibility = VISIBLE
                // A missing attribute gives null, which leaves the text empty; the value view
                // keeps the visibility set in the layout.
                title.text = a.getString(13)
                value.text = a.getString(16)

                // Both separators default to visible when their attributes are absent.
                topSeparator.visibility =
                    if (a.getBoolean(11, true)
                    )
                        VISIBLE
                    else
                        GONE
                bottomSeparator.visibility =
                    if (a.getBoolean(10, true)
                    )
                        VISIBLE
                    else
                        GONE


                // A missing or empty string at index 4 hides the description; otherwise it is
                // shown with that text.
                a.getString(4)?.let {
                    if (it.isEmpty().not()){
                        description.text = a.getString(4)
                        description.visibility = VISIBLE
                    }else{
                        description.visibility = GONE
                    }
                } ?: run {
                    description.visibility = GONE
                }

                // Picks a styling preset. Each case restyles only the views it names, and any
                // value outside 0..5 keeps the layout's styles. Colors are set after
                // setTextAppearance so that the style's color does not override them.
                val appearance = a.getInt(2, 0)


                when (appearance) {
                    0 -> {
                        description.setTextAppearance(R.style.tv14Normal)
                        description.setTextColor(context.getColor(R.color.text_caption))
                    }

                    1 -> {
                        if (descriptionText.isNullOrEmpty()){
                            title.setTextAppearance(R.style.tv16Normal)
                        } else {
                            title.setTextAppearance(R.style.tv14Normal)
                            description.setTextAppearance(R.style.tv14Normal)
                        }
                        title.setTextColor(context.getColor(R.color.text_caption))
                    }

                    2 -> {
                        value.setTextAppearance(R.style.tv14SemiBold)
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
                }

                // Index 12 is passed as the Typeface style int (e.g. 1 for bold) and is applied to
                // the title only when present.
                if (a.hasValue(12)) {
                    title.setTypeface(title.typeface, a.getInt(12, 0));
                }

                // The description always gets index 12's style, which is 0 (normal) when the
                // attribute is absent.
                description.setTypeface(description.typeface, a.getInt(12, 0));

                if (a.hasValue(15)) {
                    value.setTypeface(value.typeface, a.getInt(15, 0));
                }

            } finally {
                a.recycle()
            }
    }

}
