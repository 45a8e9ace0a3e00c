/*
 * Looks up the country spinner, phone input and submit button of fragment_password_restore and
 * keeps a restore view model alongside them. Both inflate and bind build the binding through the
 * same constructor with a null binding component. The data-binding overrides are empty, so nothing
 * is bound automatically.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.nfg.wpushkinsky.R;


/**
 * Binding of layout fragment_password_restore (generated kind): its views with ids, and the view model.
 */
public class PasswordRestoreBinding extends ViewDataBinding {
    public final android.widget.Spinner countrySpinner;
    public final android.widget.EditText phoneInput;
    public final com.google.android.material.button.MaterialButton submitButton;
    public app.password.RestorePasswordViewModel viewModel;

    public PasswordRestoreBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null for an id the layout lacks, so such a field is simply null and
        // the failure only comes at first use.
        this.countrySpinner = root.findViewById(R.id.countrySpinner);
        this.phoneInput = root.findViewById(R.id.phoneInput);
        this.submitButton = root.findViewById(R.id.submitButton);
    }

    public static PasswordRestoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_password_restore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PasswordRestoreBinding(null, root);
    }

    public static PasswordRestoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PasswordRestoreBinding bind(View root) {
        return new PasswordRestoreBinding(null, root);
    }

    public app.password.RestorePasswordViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(app.password.RestorePasswordViewModel viewModel) {
        // Only stores the reference: no observers or listeners are attached here, so the views are
        // not connected to the view model by this binding.
        this.viewModel = viewModel;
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
