/*
 * A cancel listener shared by two screens, where type selects the behaviour and fixes what target
 * and host must be. Type 0 expects a NewCustomerResponse and the customer registration screen, and
 * closes that screen with result -1, which is RESULT_OK, passing back the phone or the user code
 * depending on the registration error. Any other type expects a MessageDialogFragment and the
 * payment screen; it dismisses that dialog and closes the screen with result 0, which is
 * RESULT_CANCELED.
 */
package app.membership7;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import app.base.BaseToolbarActivity;

import app.dialog.MessageDialogFragment;

import app.model.NewCustomerResponse;
import app.model.RegistrationError;
import app.model.UserProfile;

import hammer.system.onsport.screens.membership.customerPicker.customerRegistration.CustomerRegistrationActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationDismissListener implements DialogInterface.OnCancelListener {
    public final int type;
    public final Object target;
    public final BaseToolbarActivity host;

    /**
     * target and host are cast only when the dialog is cancelled, so a type that does not match
     * the pair passed here fails with a ClassCastException at that point.
     */
    public RegistrationDismissListener(Object target, BaseToolbarActivity host, int type) {
        this.type = type;
        this.target = target;
        this.host = host;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (this.type) {
            case 0:
                NewCustomerResponse response = ((NewCustomerResponse)this.target);
                CustomerRegistrationActivity activity = (CustomerRegistrationActivity)this.host;
                int RequestCode = CustomerRegistrationActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(response, "$response");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent();
                // When the phone is already registered, the phone the user entered is returned
                // under "phone", or null if there is no profile.
                if (response.getError() == RegistrationError.CustomerAlreadyExistPhone) {
                    CustomerRegistrationViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    UserProfile customer = viewModel.customer.getValue();
                    intent.putExtra("phone", customer != null ? customer.getPhone() : null);
                }

                // When the name is already registered, the server's user code is returned under
                // "userCode"; for any other error the intent carries no extras.
                if (response.getError() == RegistrationError.CustomerAlreadyExistName) {
                    intent.putExtra("userCode", response.getUserCode());
                }

                activity.setResult(-1, intent);
                activity.finish();
                break;
            default:
                DialogFragment dialog2 = (MessageDialogFragment) this.target;
                PaymentActivity host = (PaymentActivity) this.host;
                int DEFAULT_VALUE5 = PaymentActivity.DEFAULT_VALUE5;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                Intrinsics.checkNotNullParameter(host, "this$0");
                dialog2.dismiss();
                host.setResult(0);
                host.finish();
        }

    }
}
