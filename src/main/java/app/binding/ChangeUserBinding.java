/*
 * Hand-written binding for fragment_change_user. It holds the list and the action button, found by
 * id, plus a CardsViewModel field. inflate and bind build the binding directly, with no
 * DataBindingUtil lookup. The view model is only stored, and every binding-pass method is a no-op,
 * so views never update from the model on their own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.nfg.wpushkinsky.R;


/**
 * Binding of layout fragment_change_user (generated kind): its views with ids, and the view model.
 */
public class ChangeUserBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.google.android.material.button.MaterialButton actionButton;
    public app.zalvetix.CardsViewModel viewModel;

    public ChangeUserBinding(Object bindingComponent, View root) {
        // Zero observable slots, and findViewById leaves either view null when its id is absent.
        super(bindingComponent, root, 0);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.actionButton = root.findViewById(R.id.actionButton);
    }

    public static ChangeUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // It inflates unattached and then calls addView, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_change_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChangeUserBinding(null, root);
    }

    public static ChangeUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChangeUserBinding bind(View root) {
        // A new binding is made on each call, because no tag lookup reuses an existing one.
        return new ChangeUserBinding(null, root);
    }

    public app.zalvetix.CardsViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(app.zalvetix.CardsViewModel viewModel) {
        // No rebind follows, so callers read viewModel themselves.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, so generic variable setting has no effect here.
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
