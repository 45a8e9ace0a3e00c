/*
 * Abstract base binding for the account picker layout. Four views arrive through the constructor
 * and three more are looked up by id in the root, while the subclass sets the view model. Nothing
 * here binds expressions; it only keeps the views and the view-model variable.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import app.accountselect.UserPickerViewModel;

/** Generated-kind base binding: the views with ids and the variables of its layout. */
public abstract class AccountSelectBinding extends ViewDataBinding {

    public final MaterialButton addUserButton;
    public final ImageView ivBack;
    public final RecyclerView rvAccounts;
    public final TextView tvNumberUsed;
    public final RecyclerView recyclerView;
    public final TextView tvMessage;
    public final MaterialButton btnSelect;

    public UserPickerViewModel viewModel;

    protected AccountSelectBinding(DataBindingComponent bindingComponent, View root, MaterialButton addUserButton, ImageView ivBack, RecyclerView rvAccounts, TextView tvNumberUsed) {
        // Reserves one observed-field slot for the subclass's bindings.
        super(bindingComponent, root, 1);
        this.addUserButton = addUserButton;
        this.ivBack = ivBack;
        this.rvAccounts = rvAccounts;
        this.tvNumberUsed = tvNumberUsed;
        // Looked up rather than passed in, so each of these is null if the inflated layout lacks
        // that id.
        this.recyclerView = root.findViewById(com.nfg.wpushkinsky.R.id.recyclerView);
        this.tvMessage = root.findViewById(com.nfg.wpushkinsky.R.id.tvMessage);
        this.btnSelect = root.findViewById(com.nfg.wpushkinsky.R.id.btnSelect);
    }

    public abstract void setViewModel(UserPickerViewModel viewModel);

    /** Marks every expression dirty and schedules a pass. */
    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /** Variables are set through the typed setters. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so the view model can only be set through setViewModel.
        return false;
    }
}
