/*
 * Handles a date chosen in a DatePickerDialog on the customer registration screen. It stores that
 * date, at midnight, as the birthday of the customer profile held in the screen's view model, then
 * republishes the profile so its observers see the change.
 */
package app.membership7;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.lifecycle.MutableLiveData;
import app.models.time.DateTime;

import app.model.UserProfile;

import hammer.system.onsport.screens.membership.customerPicker.customerRegistration.CustomerRegistrationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BirthdayPickerListener implements DatePickerDialog.OnDateSetListener {
    public final CustomerRegistrationActivity activity;

    public BirthdayPickerListener(CustomerRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        int requestCode = CustomerRegistrationActivity.REQUEST_CODE;
        CustomerRegistrationActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CustomerRegistrationViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // DatePicker months start at 0 and DateTime takes 1-based months, so a picked month of 2
        // builds DateTime(year, 3, day).
        DateTime now = new DateTime(year, month + 1, dayOfMonth);
        MutableLiveData customer = viewModel.customer;
        UserProfile profile = (UserProfile) customer.getValue();
        if (profile != null) {
            profile.setBirthday(now);
        }
        // The profile was changed in place, which LiveData cannot detect, so its current value is
        // set again to notify observers of customer.
        customer.setValue(customer.getValue());
    }
}
