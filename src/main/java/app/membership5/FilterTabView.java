package app.membership5;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * A payment-plan tab of the membership price list. It shows a dot after its text while the
 * filters of its own payment group are not empty, and its active level (full or dimmed) follows
 * its selected state.
 */
public class FilterTabView extends AppCompatTextView {

    public FilterTabView(Context context) {
        super(context);
    }

    public FilterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the dot when filters holds at least one entry, hides it otherwise. */
    public void setDotDependsOnFilters(List<?> filters) {
        if (filters != null && !filters.isEmpty()) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xFFE53935);
            int size = Math.round(6 * getResources().getDisplayMetrics().density);
            dot.setSize(size, size);
            setCompoundDrawablesWithIntrinsicBounds(null, null, dot, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /** Full opacity while selected, dimmed otherwise. */
    public void setActiveLevel() {
        setAlpha(isSelected() ? 1f : 0.5f);
    }
}
