/*
 * Holds direct references to the new-customer form: the name, phone and email inputs, the birthday
 * and gender text views, the gender field container, and the back and register buttons. The
 * constructor resolves each field by id from the root and leaves null any id the layout lacks.
 * inflate builds a detached root first, while bind wraps a view that is already inflated. Nothing
 * is data bound: every variable id is refused and no binding pass has work, so callers read and
 * write the views directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.nfg.wpushkinsky.R;

/**
 * Binding of layout activity_customer_registration (generated kind): the new customer's fields and
 * the register button.
 */
public class CustomerRegistrationBinding extends ViewDataBinding {
    public final MaterialButton backButton;
    public final EditText lastNameInput;
    public final EditText firstNameInput;
    public final EditText middleNameInput;
    public final TextView birthdayText;
    public final LinearLayout genderField;
    public final TextView genderText;
    public final EditText phoneInput;
    public final EditText emailInput;
    public final MaterialButton registerButton;

    public CustomerRegistrationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.backButton = root.findViewById(R.id.backButton);
        this.lastNameInput = root.findViewById(R.id.lastNameInput);
        this.firstNameInput = root.findViewById(R.id.firstNameInput);
        this.middleNameInput = root.findViewById(R.id.middleNameInput);
        this.birthdayText = root.findViewById(R.id.birthdayText);
        this.genderField = root.findViewById(R.id.genderField);
        this.genderText = root.findViewById(R.id.genderText);
        this.phoneInput = root.findViewById(R.id.phoneInput);
        this.emailInput = root.findViewById(R.id.emailInput);
        this.registerButton = root.findViewById(R.id.registerButton);
    }

    public static CustomerRegistrationBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false returns the layout's own root, but the root's layout_*
        // params are dropped because there is no parent to resolve them against.
        return new CustomerRegistrationBinding(null, inflater.inflate(R.layout.activity_customer_registration, null, false));
    }

    public static CustomerRegistrationBinding bind(View root) {
        return new CustomerRegistrationBinding(null, root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a value passed through setVariable has no effect on this
        // binding.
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
        // Always false, because executeBindings has nothing to apply.
        return false;
    }
}
