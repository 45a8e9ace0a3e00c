/*
 * Wraps the inflated item_constructor_add card and its three required text views as a data-binding
 * object that has no variables: setVariable, onFieldChange and hasPendingBindings return false
 * unconditionally, and executeBindings and invalidateAll do nothing. Both inflate overloads build
 * the view tree, attach it only when asked, and then pass it to bind. bind looks up each id and
 * throws a NullPointerException naming the first id it cannot find.
 */
package r;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.nfg.wpushkinsky.R;

/**
 * Binding for layout item_constructor_add.xml, written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root.
 */
public class ItemConstructorAddBinding extends ViewDataBinding {

    public final MaterialCardView root;
    /**
     * The same card object as root; both fields point to one view.
     */
    public final MaterialCardView o;
    public final TextView name;
    public final TextView price;
    public final TextView textTwo;
    /**
     * Searches the same root for the same id as bind did for name, so it holds the same view as
     * name.
     */
    public final TextView p;

    public ItemConstructorAddBinding(MaterialCardView root, TextView name, TextView price, TextView textTwo) {
        // There is no binding component and there are no observable fields to track, hence null
        // and a field count of 0.
        super((Object) null, root, 0);
        this.root = root;
        this.o = root;
        this.name = name;
        this.price = price;
        this.textTwo = textTwo;
        this.p = root.findViewById(R.id.tvName);
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    public static ItemConstructorAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemConstructorAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false so that the card itself is returned
        // rather than the parent; attaching is done by hand afterwards. With attachToParent true
        // and a null parent, addView throws.
        View root = inflater.inflate(R.layout.item_constructor_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemConstructorAddBinding bind(View view) {
        // This cast requires the layout root to be a MaterialCardView; any other root throws
        // ClassCastException.
        MaterialCardView root = (MaterialCardView) view;
        TextView name = view.findViewById(R.id.tvName);
        if (name == null) {
            // getResourceName gives the id's package:type/name form, so the message says which
            // view is missing.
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
        return new ItemConstructorAddBinding(root, name, price, textTwo);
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
