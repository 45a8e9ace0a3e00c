/*
 * Binds fragment_loyalty. The constructor looks up three lists and two buttons by id, leaving any
 * absent one null, and inflate and bind build it with a null component. The loyalty view model is
 * a plain field with a getter and setter. Setting it starts no pass, and every binding hook is
 * empty, so nothing is ever pending.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.nfg.wpushkinsky.R;


/**
 * Binding of layout fragment_loyalty (generated kind): its views with ids, and the view model.
 */
public class GymType extends databinding.LoyaltyBinding {
    public final androidx.recyclerview.widget.RecyclerView cardList;
    public final androidx.recyclerview.widget.RecyclerView secondaryList;
    public final androidx.recyclerview.widget.RecyclerView tertiaryList;
    public final com.google.android.material.button.MaterialButton buttonOne;
    public final com.google.android.material.button.MaterialButton buttonTwo;
    public app.loyalty.LoyaltyViewModel viewModel;

    public GymType(Object bindingComponent, View root) {
        // Passes zero watched-field slots.
        super(bindingComponent, root, 0);
        // findViewById returns null for an id missing from the layout, so any of these five fields
        // can be null; nothing here throws.
        this.cardList = root.findViewById(R.id.cardList);
        this.secondaryList = root.findViewById(R.id.secondaryList);
        this.tertiaryList = root.findViewById(R.id.tertiaryList);
        this.buttonOne = root.findViewById(R.id.buttonOne);
        this.buttonTwo = root.findViewById(R.id.buttonTwo);
    }

    public static GymType inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to the parent by hand when asked; in that case the parent
        // must be non-null.
        View root = inflater.inflate(R.layout.fragment_loyalty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new GymType(null, root);
    }

    public static GymType inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GymType bind(View root) {
        // The root is not checked against fragment_loyalty; a view from another layout gives null
        // fields.
        return new GymType(null, root);
    }

    public app.loyalty.LoyaltyViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(app.loyalty.LoyaltyViewModel viewModel) {
        // Only stored, with no dirty flag and no rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false, so the view model is set only through setViewModel.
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
