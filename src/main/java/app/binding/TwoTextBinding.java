/*
 * Binds the two-line item layout as a plain ViewBinding, outside the data-binding runtime. bind
 * finds the divider and both text views under the root and builds the binding, or throws naming
 * the missing id. inflate creates the row unattached, adds it to the parent on request, and binds
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfg.wpushkinsky.R;

/** View binding of item_two_text: a divider over two lines of text. */
public final class TwoTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View divider;
    public final TextView text;
    public final TextView text2;

    public TwoTextBinding(ConstraintLayout rootView, View divider, TextView text, TextView text2) {
        this.rootView = rootView;
        this.divider = divider;
        this.text = text;
        this.text2 = text2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TwoTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the row root; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_two_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TwoTextBinding bind(View rootView) {
        // id always holds the id being searched, so after a failed lookup it names that view in
        // the message. For example, if divider is found but text is not, id is R.id.text.
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                id = R.id.text2;
                TextView text2 = ViewBindings.findChildViewById(rootView, id);
                if (text2 != null) {
                    // Throws ClassCastException if the root is not a ConstraintLayout.
                    return new TwoTextBinding((ConstraintLayout) rootView, divider, text, text2);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
