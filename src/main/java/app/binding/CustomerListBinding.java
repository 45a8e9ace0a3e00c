/*
 * Hand-written binding for fragment_customer_list that holds only its RecyclerView, found by id.
 * It has no variables, and every binding-pass method does nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.nfg.wpushkinsky.R;


/**
 * Binding of layout fragment_customer_list (generated kind): its views with ids.
 */
public class CustomerListBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Zero observable slots. The recycler field is null when the layout has no recyclerView id.
     */
    public CustomerListBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static CustomerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // It inflates unattached and adds the view itself, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_customer_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CustomerListBinding(null, root);
    }

    public static CustomerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomerListBinding bind(View root) {
        // Each call builds a new binding around the given root.
        return new CustomerListBinding(null, root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        // Always false, because nothing is ever marked dirty.
        return false;
    }
}
