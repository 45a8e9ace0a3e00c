/*
 * A Kotlin one-argument function used as the certificate adapter's select callback. It stores the
 * chosen certificate on the fragment's CartViewModel and opens CustomerPickerActivity for a result
 * under the fragment's customerPickerRequestCode.
 */
package app.membership6;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.model.Certificate;
import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomerPickerLauncher extends Lambda implements Function1 {
    public final MembershipFragment fragment;

    public CustomerPickerLauncher(MembershipFragment fragment) {
        // 1 is the function's arity.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        Certificate it = (Certificate) o;
        // A null argument throws NullPointerException.
        Intrinsics.checkNotNullParameter(it, "it");
        CartViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        viewModel.selectedCertificate = it;
        FragmentActivity activity = this.fragment.getActivity();
        // If the fragment has no activity, the certificate is still stored but no picker opens.
        if (activity != null) {
            this.fragment.startActivityForResult(new Intent(activity, CustomerPickerActivity.class), this.fragment.customerPickerRequestCode);
        }

        return Unit.INSTANCE;
    }

}
