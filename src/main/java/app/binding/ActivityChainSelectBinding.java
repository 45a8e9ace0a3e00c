/*
 * Binding for the chain selection layout. It finds the action button and chain list by id and
 * holds a ChainViewModel, but binds no expressions. So invalidateAll and executeBindings do
 * nothing, and hasPendingBindings always reports no pending work.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import app.chains.ChainViewModel;

/** Data binding of activity_chain_select: the chain list, the action button and the viewModel variable. */
public class ActivityChainSelectBinding extends ViewDataBinding {

    public final Button actionButton;
    public final RecyclerView recyclerView;
    protected ChainViewModel mViewModel;

    public ActivityChainSelectBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields. The views are found by id, so each is null if the layout lacks it.
        super(bindingComponent, root, 0);
        this.actionButton = root.findViewById(R.id.actionButton);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static ActivityChainSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityChainSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_chain_select, parent, attachToParent);
        return bind(root);
    }

    public static ActivityChainSelectBinding bind(View view) {
        return new ActivityChainSelectBinding(null, view);
    }

    public ChainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Only stores the view model; it requests no rebind and sends no property change.
     */
    public void setViewModel(ChainViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so setViewModel is the only way to set the variable.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, as no pass ever has work to do.
        return false;
    }
}
