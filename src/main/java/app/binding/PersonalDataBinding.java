/*
 * Looks up the views of fragment_personal_data and, once a form view model and a lifecycle owner
 * are present, keeps three of them in step with its LiveData. The constructor does plain id
 * lookups, so absent views leave null fields, and saveButton is the same object as primaryButton.
 * setViewModel observes birthDateText into secondaryButton, and userProfile into genderText and
 * emailInput. The data-binding overrides are empty.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.nfg.wpushkinsky.R;


/**
 * Binding of layout fragment_personal_data (generated kind): its views with ids, and the view model.
 */
public class PersonalDataBinding extends ViewDataBinding {
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.EditText fullNameInput;
    public final android.widget.EditText emailInput;
    public final android.widget.TextView optionField;
    public final android.widget.LinearLayout genderField;
    public final android.widget.TextView genderText;
    public final com.google.android.material.button.MaterialButton primaryButton;
    public final com.google.android.material.button.MaterialButton secondaryButton;
    public final com.google.android.material.button.MaterialButton saveButton;
    /**
     * Private, so other code reads it only through getViewModel.
     */
    private ui.personaldata.FormViewModel viewModel;

    public PersonalDataBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.contentLayout = root.findViewById(R.id.contentLayout);
        this.fullNameInput = root.findViewById(R.id.fullNameInput);
        this.emailInput = root.findViewById(R.id.emailInput);
        this.optionField = root.findViewById(R.id.optionField);
        this.genderField = root.findViewById(R.id.genderField);
        this.genderText = root.findViewById(R.id.genderText);
        this.primaryButton = root.findViewById(R.id.primaryButton);
        this.secondaryButton = root.findViewById(R.id.secondaryButton);
        // The save rule (BookingScreenObserver case 1) enables saveButton; the save listener is on primaryButton: one button.
        this.saveButton = this.primaryButton;
    }

    public static PersonalDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_personal_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PersonalDataBinding(null, root);
    }

    public static PersonalDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PersonalDataBinding bind(View root) {
        return new PersonalDataBinding(null, root);
    }

    public ui.personaldata.FormViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ui.personaldata.FormViewModel viewModel) {
        this.viewModel = viewModel;
        // The lifecycle owner must be set before the view model; otherwise this returns with no
        // observers, and a later owner does not add them. Each call that gets past here registers
        // three new observers, so repeated calls stack them.
        if (viewModel == null || getLifecycleOwner() == null) {
            return;
        }
        // A null date shows the customer_registration_date_birth string on the button instead.
        viewModel.birthDateText.observe(getLifecycleOwner(), date -> secondaryButton.setText(date != null ? date : getRoot().getContext().getString(R.string.customer_registration_date_birth)));
        // A null profile or gender clears the text; male maps to gender_male and any other gender
        // value to gender_female.
        viewModel.userProfile.observe(getLifecycleOwner(), profile -> genderText.setText(profile != null && profile.getGender() != null ? getRoot().getContext().getString(profile.getGender() == app.model.UserProfile.Gender.male ? R.string.gender_male : R.string.gender_female) : null));
        // Writes only when the email differs, so a matching emission does not reset the text and
        // caret the user is working in. A null profile or email leaves the field as it is.
        viewModel.userProfile.observe(getLifecycleOwner(), profile -> { if (profile != null && profile.getEmail() != null && !profile.getEmail().contentEquals(emailInput.getText())) emailInput.setText(profile.getEmail()); });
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
