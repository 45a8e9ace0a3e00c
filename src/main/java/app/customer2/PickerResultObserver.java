/*
 * A LiveData observer for CustomerPickerActivity, whose constructor code decides how each incoming
 * value is read. Code 0 treats the value as an ArrayList and hands it to the activity's customer
 * adapter. Any other code treats it as a Boolean signal to open customer registration. A null
 * value is ignored in both cases.
 */
package app.customer2;

import android.content.Intent;

import androidx.lifecycle.Observer;

import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;
import hammer.system.onsport.screens.membership.customerPicker.customerRegistration.CustomerRegistrationActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
public final class PickerResultObserver implements Observer {
    public final int action;
    public final CustomerPickerActivity activity;

    public PickerResultObserver(CustomerPickerActivity customerPickerActivity, int action) {
        this.action = action;
        this.activity = customerPickerActivity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.action) {
            case 0:
                ArrayList arrayList = (ArrayList) value;
                int listMarker = CustomerPickerActivity.initMarker;
                CustomerPickerActivity customerPickerActivity = this.activity;
                Intrinsics.checkNotNullParameter(customerPickerActivity, "this$0");
                // A null list leaves the adapter showing its current list rather than clearing it.
                if (arrayList != null) {
                    customerPickerActivity.customerAdapter.submitList(arrayList);
                    return;
                }
                return;
            default:
                Boolean bool = (Boolean) value;
                int registrationMarker = CustomerPickerActivity.initMarker;
                CustomerPickerActivity customerPickerActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(customerPickerActivity2, "this$0");
                // Only null is ignored: true and false both start CustomerRegistrationActivity,
                // and its result returns to the activity under registrationRequestCode.
                if (bool != null) {
                    customerPickerActivity2.startActivityForResult(new Intent(customerPickerActivity2, CustomerRegistrationActivity.class), customerPickerActivity2.registrationRequestCode);
                    return;
                }
                return;
        }
    }
}
