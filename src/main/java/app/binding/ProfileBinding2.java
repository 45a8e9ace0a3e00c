/*
 * Looks up the views of fragment_profile and fills the name, email, phone, birth date and
 * membership level texts from a profile view model's LiveData. The constructor performs plain id
 * lookups, so an id missing from the layout leaves its field null. setViewModel registers
 * observers only when both the view model and a lifecycle owner are present. The photo, check, row
 * and button views are exposed for callers but not touched here, and the data-binding overrides
 * are empty.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.nfg.wpushkinsky.R;


/**
 * Binding of layout fragment_profile (generated kind): its views with ids, and the view model.
 */
public class ProfileBinding2 extends ViewDataBinding {
    public final android.widget.ImageView photo;
    public final android.widget.TextView nameText;
    public final android.widget.TextView phoneText;
    public final android.widget.TextView birthDateText;
    public final android.widget.LinearLayout emailLayout;
    public final android.widget.TextView emailText;
    public final android.widget.TextView membershipLevelText;
    public final com.google.android.material.card.MaterialCardView levelCard;
    public final android.widget.LinearLayout smsRow;
    public final android.widget.ImageView smsCheck;
    public final android.widget.LinearLayout newsletterRow;
    public final android.widget.ImageView newsletterCheck;
    public final com.google.android.material.button.MaterialButton personalDataButton;
    public final android.widget.LinearLayout personalManagerBlock;
    public final android.widget.ImageView managerPhoto;
    public final com.google.android.material.button.MaterialButton managerPhoneButton;
    public final com.google.android.material.button.MaterialButton managerEmailButton;
    public final com.google.android.material.button.MaterialButton signOutButton;
    public final com.google.android.material.button.MaterialButton backButton;
    /**
     * Public and also set through setViewModel; assigning the field directly skips the observer
     * setup.
     */
    public profile.ProfileViewModel viewModel;

    /**
     * Passes the binding component and root to the base with zero local fields, so no observable
     * fields are tracked.
     */
    public ProfileBinding2(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.photo = root.findViewById(R.id.photo);
        this.nameText = root.findViewById(R.id.nameText);
        this.phoneText = root.findViewById(R.id.phoneText);
        this.birthDateText = root.findViewById(R.id.birthDateText);
        this.emailLayout = root.findViewById(R.id.emailLayout);
        this.emailText = root.findViewById(R.id.emailText);
        this.membershipLevelText = root.findViewById(R.id.membershipLevelText);
        this.levelCard = root.findViewById(R.id.levelCard);
        this.smsRow = root.findViewById(R.id.smsRow);
        this.smsCheck = root.findViewById(R.id.smsCheck);
        this.newsletterRow = root.findViewById(R.id.newsletterRow);
        this.newsletterCheck = root.findViewById(R.id.newsletterCheck);
        this.personalDataButton = root.findViewById(R.id.personalDataButton);
        this.personalManagerBlock = root.findViewById(R.id.personalManagerBlock);
        this.managerPhoto = root.findViewById(R.id.managerPhoto);
        this.managerPhoneButton = root.findViewById(R.id.managerPhoneButton);
        this.managerEmailButton = root.findViewById(R.id.managerEmailButton);
        this.signOutButton = root.findViewById(R.id.signOutButton);
        this.backButton = root.findViewById(R.id.backButton);
    }

    public static ProfileBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate and bind use the same constructor with a null binding component.
        return new ProfileBinding2(null, root);
    }

    public static ProfileBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileBinding2 bind(View root) {
        // Works on any view tree because no view is required, so a wrong root gives a binding with
        // null fields rather than an exception.
        return new ProfileBinding2(null, root);
    }

    public profile.ProfileViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(profile.ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        // The owner must be attached before this call. Without it the view model is stored but
        // nothing is observed, and a later owner does not trigger registration. Each successful
        // call adds another set of observers.
        if (viewModel == null || getLifecycleOwner() == null) {
            return;
        }
        // One profile emission updates two views, and a null profile clears both.
        viewModel.profile.observe(getLifecycleOwner(), p -> {
            // Shows the last name first, then a space and the first name.
            nameText.setText(p != null ? (p.getLastName() + " " + p.getFirstName()) : null);
            emailText.setText(p != null ? p.getEmail() : null);
        });
        // These three observers pass each value straight to setText, and a null value shows empty
        // text.
        viewModel.phoneNumber.observe(getLifecycleOwner(), phoneText::setText);
        viewModel.birthDate.observe(getLifecycleOwner(), birthDateText::setText);
        viewModel.membershipLevel.observe(getLifecycleOwner(), membershipLevelText::setText);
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
