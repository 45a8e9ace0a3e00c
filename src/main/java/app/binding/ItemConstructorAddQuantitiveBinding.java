/*
 * Wraps the inflated quantity-item card and keeps a final reference to each of its seven child
 * views, so callers reach them as fields instead of repeating lookups. Both inflate overloads end
 * in bind. bind resolves every view once and passes them all to the constructor. The binding
 * itself holds no data and runs no expressions. The base class is given no observable fields and
 * setVariable accepts nothing, so a rebind here never changes any view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.nfg.wpushkinsky.R;

/**
 * Binding for layout item_constructor_add_quantitive.xml, written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root.
 */
public class ItemConstructorAddQuantitiveBinding extends ViewDataBinding {

    public final MaterialCardView root;
    public final ImageView minus;
    public final ImageView plus;
    public final LinearLayout layout;
    public final TextView count;
    public final TextView name;
    public final TextView price;
    public final TextView textTwo;

    public ItemConstructorAddQuantitiveBinding(MaterialCardView root, ImageView minus, ImageView plus, LinearLayout layout, TextView count, TextView name, TextView price, TextView textTwo) {
        // A null component and a local field count of zero mean the base class registers no
        // observers, which is why onFieldChange below can always answer false.
        super((Object) null, root, 0);
        this.root = root;
        this.minus = minus;
        this.plus = plus;
        this.layout = layout;
        this.count = count;
        this.name = name;
        this.price = price;
        this.textTwo = textTwo;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    public static ItemConstructorAddQuantitiveBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    public static ItemConstructorAddQuantitiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters that suit it; attaching is
        // done separately below. When attachToParent is true, parent must not be null, or addView
        // throws.
        View root = inflater.inflate(R.layout.item_constructor_add_quantitive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemConstructorAddQuantitiveBinding bind(View view) {
        // The cast throws ClassCastException if the layout root is not a MaterialCardView, and
        // this happens before any child lookup runs.
        MaterialCardView root = (MaterialCardView) view;
        // Lookups run in field order. The first missing id stops binding with a
        // NullPointerException that names that resource, so the ids after it are never checked.
        ImageView minus = view.findViewById(R.id.ivMinus);
        if (minus == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ivMinus));
        }
        ImageView plus = view.findViewById(R.id.ivPlus);
        if (plus == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ivPlus));
        }
        LinearLayout layout = view.findViewById(R.id.layout);
        if (layout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.layout));
        }
        TextView count = view.findViewById(R.id.tvCount);
        if (count == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvCount));
        }
        TextView name = view.findViewById(R.id.tvName);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvName));
        }
        TextView price = view.findViewById(R.id.tvPrice);
        if (price == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvPrice));
        }
        TextView textTwo = view.findViewById(R.id.tvTextTwo);
        if (textTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvTextTwo));
        }
        return new ItemConstructorAddQuantitiveBinding(root, minus, plus, layout, count, name, price, textTwo);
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
        return false;
    }
}
