/*
 * Holds the sign-in layout's views and wires a view model into them by hand. The factories inflate
 * the layout or wrap an existing root, and the constructor looks each view up by id. setViewModel
 * then attaches a tap on the country code and, when a lifecycle owner is already set, observers
 * for the secondary button's title and the country code text. The generated-binding hooks do
 * nothing, so no rebind happens on its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.nfg.wpushkinsky.R;


/**
 * Binding of layout fragment_sign_in (generated kind): its views with ids, and the view model.
 */
public class FragmentSignInBinding extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton actionButton;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView companyNameText;
    public final android.widget.TextView countryCodeText;
    public final android.widget.EditText phoneInput;
    public final android.view.View phoneUnderline;
    public final com.google.android.material.button.MaterialButton secondaryButton;
    public final android.widget.TextView confirmationText;
    public signin.SignInViewModel viewModel;

    public FragmentSignInBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById yields null for an id the layout lacks, and nothing here checks for that.
        this.actionButton = root.findViewById(R.id.actionButton);
        this.contentLayout = root.findViewById(R.id.contentLayout);
        this.companyNameText = root.findViewById(R.id.companyNameText);
        this.countryCodeText = root.findViewById(R.id.countryCodeText);
        this.phoneInput = root.findViewById(R.id.phoneInput);
        this.phoneUnderline = root.findViewById(R.id.phoneUnderline);
        this.secondaryButton = root.findViewById(R.id.secondaryButton);
        this.confirmationText = root.findViewById(R.id.confirmationText);
    }

    public static FragmentSignInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added afterwards, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentSignInBinding(null, root);
    }

    public static FragmentSignInBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSignInBinding bind(View root) {
        return new FragmentSignInBinding(null, root);
    }

    public signin.SignInViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(signin.SignInViewModel viewModel) {
        this.viewModel = viewModel;
        // A null model is stored, but nothing gets wired to it.
        if (viewModel == null) {
            return;
        }
        // The tap listener is attached whether or not a lifecycle owner exists.
        countryCodeText.setOnClickListener(v -> viewModel.showCountryCodes());
        // The observers need the owner, so setLifecycleOwner must come before this call or no
        // title or code is wired; each call adds another pair of observers.
        if (getLifecycleOwner() != null) {
            viewModel.getButtonTitle().observe(getLifecycleOwner(), secondaryButton::setText);
            // A null value sets null text instead of calling getCode on it.
            viewModel.getCountryCode().observe(getLifecycleOwner(), code -> countryCodeText.setText(code != null ? code.getCode() : null));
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
        // Returns false every time, since executeBindings does nothing and no flag is kept.
        return false;
    }
}
