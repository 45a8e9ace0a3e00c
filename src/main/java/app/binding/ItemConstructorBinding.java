/*
 * Binds the constructor item card, keeping the card and the two text views found under the tvName
 * and tvTextTwo ids. inflate only builds the root view. bind resolves the children and fails at
 * once if one is missing, and the constructor stores the results. No data binding work happens
 * after that.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.nfg.wpushkinsky.R;

/**
 * Binding for layout item_constructor.xml, written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root.
 */
public class ItemConstructorBinding extends ViewDataBinding {

    public final MaterialCardView root;
    public final MaterialCardView o;
    public final TextView p;
    public final TextView q;

    public ItemConstructorBinding(MaterialCardView root, TextView p, TextView q) {
        super((Object) null, root, 0);
        this.root = root;
        // o is set to the same card object as root, so both fields always point at one view.
        this.o = root;
        this.p = p;
        this.q = q;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    public static ItemConstructorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemConstructorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent without attaching and is added by hand only when
        // attachToParent is true. A null parent combined with true throws.
        View root = inflater.inflate(R.layout.item_constructor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemConstructorBinding bind(View view) {
        MaterialCardView root = (MaterialCardView) view;
        // A missing tvName stops binding before tvTextTwo is looked up, and the error names the
        // missing resource.
        TextView p = view.findViewById(R.id.tvName);
        if (p == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvName));
        }
        TextView q = view.findViewById(R.id.tvTextTwo);
        if (q == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvTextTwo));
        }
        return new ItemConstructorBinding(root, p, q);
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
