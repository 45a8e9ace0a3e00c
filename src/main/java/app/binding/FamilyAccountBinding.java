/*
 * Holds the family account screen's picker button and list, looked up by id in the constructor,
 * where a missing id leaves its field null. The one-argument inflate delegates to the
 * three-argument one, which adds the root to the parent itself when asked. Nothing is data bound,
 * so setVariable refuses all ids and no pass is ever pending.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.nfg.wpushkinsky.R;


/**
 * Binding of layout fragment_family_account (generated kind): its views with ids.
 */
public class FamilyAccountBinding extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton pickerButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FamilyAccountBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.pickerButton = root.findViewById(R.id.pickerButton);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static FamilyAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is the layout root, which the
        // constructor needs for its lookups.
        View root = inflater.inflate(R.layout.fragment_family_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FamilyAccountBinding(null, root);
    }

    public static FamilyAccountBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, nothing is attached and the parent is never touched.
        return inflate(inflater, null, false);
    }

    public static FamilyAccountBinding bind(View root) {
        return new FamilyAccountBinding(null, root);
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
        return false;
    }
}
