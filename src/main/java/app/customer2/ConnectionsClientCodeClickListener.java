/*
 * One click listener serves several CustomerPickerActivity controls, and the action code fixed at
 * construction picks its behavior. Codes 0 and 1 switch the activity's CustomerSearchViewModel to
 * connections or client-code search. Any other code opens the system contact picker, or asks for
 * READ_CONTACTS first. PickerStateObserver installs it with code 2 as the search field's end-icon
 * handler in phone mode. The activity's viewModel must be set before a click with code 0 or 1.
 */
package app.customer2;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionsClientCodeClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for connections search, 1 for client-code search, anything
     * else for the contact picker.
     */
    public final int action;
    public final CustomerPickerActivity activity;

    public ConnectionsClientCodeClickListener(CustomerPickerActivity customerPickerActivity, int action) {
        this.action = action;
        this.activity = customerPickerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        CustomerPickerActivity customerPickerActivity = this.activity;
        switch (action) {
            case 0:
                int connectionsMarker = CustomerPickerActivity.initMarker;
                Intrinsics.checkNotNullParameter(customerPickerActivity, "this$0");
                CustomerSearchViewModel customerSearchViewModel = customerPickerActivity.viewModel;
                // A null viewModel throws an UninitializedPropertyAccessException naming viewModel
                // instead of returning quietly, so a click must not reach this listener before the
                // activity assigns it.
                if (customerSearchViewModel != null) {
                    customerSearchViewModel.setSearchMode(CustomerSearchViewModel.SearchMode.FindByConnections);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 1:
                int clientCodeMarker = CustomerPickerActivity.initMarker;
                Intrinsics.checkNotNullParameter(customerPickerActivity, "this$0");
                CustomerSearchViewModel customerSearchViewModel2 = customerPickerActivity.viewModel;
                if (customerSearchViewModel2 != null) {
                    customerSearchViewModel2.setSearchMode(CustomerSearchViewModel.SearchMode.FindByClientCode);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            default:
                int contactsMarker = CustomerPickerActivity.initMarker;
                Intrinsics.checkNotNullParameter(customerPickerActivity, "this$0");
                // 0 is PackageManager.PERMISSION_GRANTED. With the permission, the picked contact
                // returns to the activity under contactPickRequestCode. Without it, the permission
                // answer comes back under contactsPermissionRequest and no picker opens yet.
                if (androidx.core.content.ContextCompat.checkSelfPermission(customerPickerActivity, "android.permission.READ_CONTACTS") == 0) {
                    customerPickerActivity.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), customerPickerActivity.contactPickRequestCode);
                    return;
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(customerPickerActivity, new String[]{"android.permission.READ_CONTACTS"}, customerPickerActivity.contactsPermissionRequest);
                    return;
                }
        }
    }
}
