/*
 * Holds the history header row: a LinearLayout root and four text views under the amount,
 * services, textView and title ids. inflate builds the root, bind resolves each child in turn and
 * throws on the first one missing, and the protected constructor stores them as final fields. No
 * data is bound, and the ViewDataBinding hooks do nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.nfg.wpushkinsky.R;

/**
 * Binding for layout item_rv_history_top.xml, written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root.
 */
public class ItemHistoryTopBinding extends ViewDataBinding {

    public final LinearLayout root;
    public final TextView amount;
    public final TextView services;
    public final TextView textView;
    public final TextView title;

    /**
     * The constructor is protected, so code outside this package and its subclasses gets instances
     * only through bind or inflate.
     */
    protected ItemHistoryTopBinding(LinearLayout root, TextView amount, TextView services, TextView textView, TextView title) {
        super((Object) null, root, 0);
        this.root = root;
        this.amount = amount;
        this.services = services;
        this.textView = textView;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemHistoryTopBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root gets no parent layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    public static ItemHistoryTopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment happens through addView only when attachToParent is true, and in that case
        // parent must not be null.
        View root = inflater.inflate(R.layout.item_rv_history_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHistoryTopBinding bind(View view) {
        // A root of any other type fails here with ClassCastException before the child lookups
        // run.
        LinearLayout root = (LinearLayout) view;
        TextView amount = view.findViewById(R.id.amount);
        if (amount == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.amount));
        }
        TextView services = view.findViewById(R.id.services);
        if (services == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.services));
        }
        TextView textView = view.findViewById(R.id.textView);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.textView));
        }
        TextView title = view.findViewById(R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.title));
        }
        return new ItemHistoryTopBinding(root, amount, services, textView, title);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is tracked, so a caller waiting on bindings never finds pending work.
        return false;
    }
}
