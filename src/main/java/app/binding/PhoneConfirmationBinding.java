/*
 * Looks up the views of fragment_phone_confirmation and links the SMS code field with its view
 * model in both directions. setViewModel adds a text watcher that pushes typed text into otp. When
 * a lifecycle owner is set, it also adds observers that copy otp back into the field and
 * errorMessage into messageView. The equality checks on each side stop the two updates from
 * feeding each other, and the data-binding overrides are empty.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.nfg.wpushkinsky.R;


/**
 * Binding of layout fragment_phone_confirmation (generated kind): its views with ids, and the view model.
 */
public class PhoneConfirmationBinding extends ViewDataBinding {
    public final android.widget.TextView infoTitle;
    public final android.widget.EditText etSmsCode;
    public final android.widget.TextView messageView;
    public final com.google.android.material.button.MaterialButton btnConfirm;
    public app.phoneconfirmation.PhoneConfirmationViewModel viewModel;

    public PhoneConfirmationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.infoTitle = root.findViewById(R.id.infoTitle);
        this.etSmsCode = root.findViewById(R.id.etSmsCode);
        this.messageView = root.findViewById(R.id.messageView);
        this.btnConfirm = root.findViewById(R.id.btnConfirm);
    }

    public static PhoneConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_phone_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PhoneConfirmationBinding(null, root);
    }

    public static PhoneConfirmationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhoneConfirmationBinding bind(View root) {
        return new PhoneConfirmationBinding(null, root);
    }

    public app.phoneconfirmation.PhoneConfirmationViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(app.phoneconfirmation.PhoneConfirmationViewModel viewModel) {
        this.viewModel = viewModel;
        // Past this check a text watcher is added on every call, even without a lifecycle owner,
        // so repeated calls stack watchers on the field.
        if (viewModel == null) {
            return;
        }
        // Two-way: the typed code goes into otp, and a code read from the SMS fills the field.
        etSmsCode.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing '12' sets otp to '12'; the observer below then sees equal text
                // and does not call setText.
                if (!s.toString().equals(viewModel.otp.getValue())) {
                    viewModel.otp.setValue(s.toString());
                }
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
        // Without a lifecycle owner only the field-to-otp direction is active, and error messages
        // are not shown.
        if (getLifecycleOwner() != null) {
            viewModel.otp.observe(getLifecycleOwner(), code -> {
                // A code '1234' arriving from outside is written into the field. The resulting
                // onTextChanged finds otp already '1234' and does not set it again. A null otp
                // leaves the field unchanged.
                if (code != null && !code.equals(etSmsCode.getText().toString())) {
                    etSmsCode.setText(code);
                }
            });
            viewModel.errorMessage.observe(getLifecycleOwner(), message -> messageView.setText(message));
        }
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
