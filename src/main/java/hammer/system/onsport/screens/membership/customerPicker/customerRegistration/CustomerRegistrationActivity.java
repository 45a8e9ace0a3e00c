package hammer.system.onsport.screens.membership.customerPicker.customerRegistration;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.android.volley.Response;
import com.nfg.wpushkinsky.R;

import java.util.ArrayList;
import java.util.Calendar;

import app.base.BaseToolbarActivity;
import app.binding.CustomerRegistrationBinding;
import app.dialog.MessageDialogFragment;
import app.feedback.ActionClickListener;
import app.handlers.ClickHandler;
import app.membership7.BirthdayPickerListener;
import app.membership7.CustomerRegistrationClickListener;
import app.membership7.CustomerRegistrationViewModel;
import app.membership7.RegistrationDismissListener;
import app.model.NewCustomerRequest;
import app.model.NewCustomerResponse;
import app.model.SimpleData;
import app.model.UserProfile;
import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;
import util.PriceFormatter;

/**
 * Registers a new customer (a relative or another person a purchase is for). On success returns
 * RESULT_OK with the customer as JSON SimpleData under "customerSimpleData"; when the customer
 * already exists, the message's dismissal returns their phone or client code instead.
 */
public final class CustomerRegistrationActivity extends BaseToolbarActivity {
    public static final int REQUEST_CODE = 1301;
    public static final int CLASS_INIT = 0;
    public static final int NONE = 0;
    public static final int defaultValue = 0;

    public CustomerRegistrationViewModel viewModel;
    public CustomerRegistrationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CustomerRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(CustomerRegistrationViewModel.class);
        bindViewModel(viewModel);

        binding.backButton.setOnClickListener(new CustomerRegistrationClickListener(this, 0));
        binding.registerButton.setOnClickListener(new CustomerRegistrationClickListener(this, 1));
        binding.birthdayText.setOnClickListener(v -> showBirthdayPicker());
        binding.genderField.setOnClickListener(v -> showGenderPopup());

        viewModel.customer.observe(this, profile -> {
            if (profile != null && profile.getBirthDate() != null) {
                binding.birthdayText.setText(profile.getBirthDate().format("dd.MM.yyyy"));
            }
        });
        viewModel.response.observe(this, this::onRegistered);
    }

    private void showBirthdayPicker() {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new BirthdayPickerListener(this), calendar.get(Calendar.YEAR) - 18,
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showGenderPopup() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_gender_select, null);
        TextView tvMale = popupView.findViewById(R.id.tvMale);
        TextView tvFemale = popupView.findViewById(R.id.tvFemale);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        tvMale.setOnClickListener(new ClickHandler(1, this, tvMale, popupWindow));
        tvFemale.setOnClickListener(new ActionClickListener(1, this, tvFemale, popupWindow));
        popupWindow.showAsDropDown(binding.genderField);
    }

    private static String text(TextView view) {
        String value = view.getText() != null ? view.getText().toString().trim() : "";
        return value.isEmpty() ? null : value;
    }

    /**
     * Checks the required fields (last and first name, birth date, gender, phone) and sends the
     * new customer to the server.
     */
    public final void register() {
        UserProfile profile = viewModel.customer.getValue();
        String lastName = text(binding.lastNameInput);
        String firstName = text(binding.firstNameInput);
        String phone = text(binding.phoneInput);
        ArrayList<CustomerRegistrationViewModel.RegistrationField> invalid = new ArrayList<>();
        if (lastName == null) {
            invalid.add(CustomerRegistrationViewModel.RegistrationField.LastName);
        }
        if (firstName == null) {
            invalid.add(CustomerRegistrationViewModel.RegistrationField.FirstName);
        }
        if (profile == null || profile.getBirthDate() == null) {
            invalid.add(CustomerRegistrationViewModel.RegistrationField.Birthday);
        }
        if (profile == null || profile.getGender() == null) {
            invalid.add(CustomerRegistrationViewModel.RegistrationField.Gender);
        }
        if (phone == null) {
            invalid.add(CustomerRegistrationViewModel.RegistrationField.Phone);
        }
        viewModel.invalidFields.setValue(invalid);
        if (!invalid.isEmpty()) {
            new MessageDialogFragment(getString(R.string.customer_registration_error_message))
                    .show(getSupportFragmentManager(), "registrationErrorDialog");
            return;
        }
        if (viewModel.loading.get()) {
            return;
        }
        viewModel.loading.set(true);
        NewCustomerRequest request = new NewCustomerRequest(firstName, lastName, text(binding.middleNameInput),
                phone.replaceAll("[^0-9+]", ""), text(binding.emailInput), profile.getBirthDate(),
                UserProfile.OfferKind.valueOf(profile.getGender().name()));
        ApiRequest<NewCustomerResponse> apiRequest = new ApiRequest<>(this, RequestType.AddNewCustomer,
                NewCustomerResponse.class, request,
                (Response.Listener<NewCustomerResponse>) response -> {
                    viewModel.loading.set(false);
                    viewModel.response.setValue(response);
                },
                error -> {
                    viewModel.loading.set(false);
                    viewModel.postErrorMessage(error.getMessage());
                });
        App.AppStore.getRequestQueue().add(apiRequest);
    }

    private void onRegistered(NewCustomerResponse response) {
        if (response == null) {
            return;
        }
        viewModel.response.setValue(null);
        if (response.getError() == null) {
            String name = text(binding.lastNameInput) + " " + text(binding.firstNameInput);
            Intent intent = new Intent();
            intent.putExtra("customerSimpleData", PriceFormatter.toJson(new SimpleData(response.getUid(), name)));
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        MessageDialogFragment dialog = new MessageDialogFragment(getString(response.getError().getDescriptionRes()));
        dialog.onCancelListener = new RegistrationDismissListener(response, this, 0);
        dialog.show(getSupportFragmentManager(), "customerExistsDialog");
    }
}
