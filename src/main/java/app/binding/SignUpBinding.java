/*
 * Holds the sign-up layout's country spinner, phone field, submit button and confirmation text,
 * found by id in the constructor, and a typed SignUpViewModel in a plain field. inflate and bind
 * construct it directly, with a null binding component. Lookups are unchecked, so a view the
 * layout lacks leaves its field null. The lifecycle overrides keep no dirty state and bind
 * nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.nfg.wpushkinsky.R;


/**
 * Binding of layout fragment_sign_up (generated kind): its views with ids, and the view model.
 */
public class SignUpBinding extends ViewDataBinding {
    public final android.widget.Spinner countrySpinner;
    public final android.widget.EditText phoneInput;
    public final com.google.android.material.button.MaterialButton submitButton;
    public final android.widget.TextView confirmationText;
    public app.signup.SignUpViewModel viewModel;

    public SignUpBinding(Object bindingComponent, View root) {
        // Zero local fields means no observable is registered, matching onFieldChange's false.
        super(bindingComponent, root, 0);
        this.countrySpinner = root.findViewById(R.id.countrySpinner);
        this.phoneInput = root.findViewById(R.id.phoneInput);
        this.submitButton = root.findViewById(R.id.submitButton);
        this.confirmationText = root.findViewById(R.id.confirmationText);
    }

    public static SignUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Adding to the parent after inflating keeps the returned root as the layout itself; a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SignUpBinding(null, root);
    }

    public static SignUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SignUpBinding bind(View root) {
        return new SignUpBinding(null, root);
    }

    public app.signup.SignUpViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(app.signup.SignUpViewModel viewModel) {
        // Only stores the model, with no notification or rebind after it.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, so the model enters only through setViewModel.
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
