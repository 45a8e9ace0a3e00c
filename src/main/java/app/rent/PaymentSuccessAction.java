package app.rent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What the locker-rent payment-success dialog does on OK and on cancel: it closes the dialog, then
 * leaves the rent screen through back navigation (nothing more when the fragment has no activity).
 */
public final class PaymentSuccessAction implements Function0<Unit> {
    public final DialogFragment dialog;
    public final Fragment fragment;

    public PaymentSuccessAction(DialogFragment dialog, Fragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        dialog.dismiss();
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
