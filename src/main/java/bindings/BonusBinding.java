/*
 * Holds the row layout of one bonus item and its description and value text views, all passed in
 * ready-made rather than looked up by id.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout item_loyalty_bonus: one privilege of a loyalty level. */
public final class BonusBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView description;
    public final TextView value;

    public BonusBinding(LinearLayout root, TextView description, TextView value) {
        this.root = root;
        this.description = description;
        this.value = value;
    }

    /**
     * The covariant return type gives callers the LinearLayout itself, with no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
