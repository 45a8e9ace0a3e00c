/*
 * Uses the same one-listener-per-code pattern for CustomerPickerActivity's controls. Code 0 leaves
 * the picker through the activity's back handling, and code 1 switches the view model to phone
 * search. Any other code opens the system contact picker, or requests READ_CONTACTS first. That
 * last branch matches ConnectionsClientCodeClickListener's default branch line for line, so a
 * change to the contact-pick flow has to be made in both classes.
 */
package app.customer2;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PickerButtonClickListener implements View.OnClickListener {
    public final int action;
    public final CustomerPickerActivity activity;

    public PickerButtonClickListener(CustomerPickerActivity customerPickerActivity, int action) {
        this.action = action;
        this.activity = customerPickerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        CustomerPickerActivity customerPickerActivity = this.activity;
        switch (action) {
            case 0:
                int backMarker = CustomerPickerActivity.initMarker;
                Intrinsics.checkNotNullParameter(customerPickerActivity, "this$0");
                // Goes through the activity's own onBackPressed, so closing the picker takes the
                // same path as the hardware back key.
                customerPickerActivity.onBackPressed();
                return;
            case 1:
                int phoneMarker = CustomerPickerActivity.initMarker;
                Intrinsics.checkNotNullParameter(customerPickerActivity, "this$0");
                CustomerSearchViewModel customerSearchViewModel = customerPickerActivity.viewModel;
                // Throws an UninitializedPropertyAccessException naming viewModel if the activity
                // has not assigned it yet.
                if (customerSearchViewModel != null) {
                    customerSearchViewModel.setSearchMode(CustomerSearchViewModel.SearchMode.FindByPhone);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            default:
                int contactsMarker = CustomerPickerActivity.initMarker;
                Intrinsics.checkNotNullParameter(customerPickerActivity, "this$0");
                if (androidx.core.content.ContextCompat.checkSelfPermission(customerPickerActivity, "android.permission.READ_CONTACTS") == 0) {
                    customerPickerActivity.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), customerPickerActivity.contactPickRequestCode);
                    return;
                } else {
                    // Nothing opens now; the activity receives the permission answer under
                    // contactsPermissionRequest and must start the picker itself from there.
                    androidx.core.app.ActivityCompat.requestPermissions(customerPickerActivity, new String[]{"android.permission.READ_CONTACTS"}, customerPickerActivity.contactsPermissionRequest);
                    return;
                }
        }
    }
}
