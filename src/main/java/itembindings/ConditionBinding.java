package itembindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout item_loyalty_conditons: one condition of a loyalty level. */
public final class ConditionBinding implements ViewBinding {
    public final LinearLayout root;
    public final View divider;
    public final ImageView ivCondition;
    public final TextView tvDescription;

    /** The last argument is the generated constructor's unused mask. */
    public ConditionBinding(LinearLayout root, View divider, ImageView ivCondition, TextView tvDescription, int mask) {
        this.root = root;
        this.divider = divider;
        this.ivCondition = ivCondition;
        this.tvDescription = tvDescription;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
