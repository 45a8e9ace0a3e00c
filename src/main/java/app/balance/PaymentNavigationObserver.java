/*
 * One Observer class handles two payment events on the balance screen and picks its branch by
 * kind. Kind 0 opens GymPickerActivity for a result under the fragment's pickCardRequestCode. Any
 * other kind serializes the received PaymentPreparationRequestObject with PriceFormatter.serialize
 * into the "paymentPreparation" extra, then opens PaymentActivity for a result under
 * addCardRequestCode. Both branches ignore null, which is the value clearPendingEvents writes, and
 * call clearPendingEvents after acting.
 */
package app.balance;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import hammer.system.onsport.models.PaymentPreparationRequestObject;
import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;

import kotlin.jvm.internal.Intrinsics;
import util.PriceFormatter;

public final class PaymentNavigationObserver implements Observer {
    /**
     * Selects the branch: 0 for the card picker, every other value for the payment screen.
     */
    public final int kind;
    public final BalanceFragment fragment;

    public PaymentNavigationObserver(BalanceFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i = BalanceFragment.NO_RESULT;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (bool != null) {
                    // Only whether the value is non-null matters: TRUE and FALSE both open the
                    // picker.
                    bool.booleanValue();
                    BalanceFragment balanceFragment = this.fragment;
                    FragmentActivity activity = balanceFragment.getActivity();
                    // A detached fragment opens nothing and leaves the event pending, because
                    // clearing happens only inside this block.
                    if (activity != null) {
                        Intent intent = new Intent(activity, GymPickerActivity.class);
                        BalanceFragment balanceFragment2 = this.fragment;
                        // The activity is started from the fragment, so the result comes back to
                        // the fragment with pickCardRequestCode.
                        balanceFragment2.startActivityForResult(intent, balanceFragment2.pickCardRequestCode);
                        BalanceViewModel balanceViewModel = balanceFragment.viewModel;
                        if (balanceViewModel != null) {
                            balanceViewModel.clearPendingEvents();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            default:
                PaymentPreparationRequestObject paymentPreparationRequestObject = (PaymentPreparationRequestObject) obj;
                int i2 = BalanceFragment.NO_RESULT;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (paymentPreparationRequestObject != null) {
                    BalanceFragment balanceFragment3 = this.fragment;
                    FragmentActivity activity2 = balanceFragment3.getActivity();
                    // Unlike kind 0, a detached fragment here still clears the events below, so
                    // the payment request is dropped rather than kept pending.
                    if (activity2 != null) {
                        Intent intent2 = new Intent(activity2, PaymentActivity.class);
                        intent2.putExtra("paymentPreparation", PriceFormatter.serialize(paymentPreparationRequestObject));
                        balanceFragment3.startActivityForResult(intent2, balanceFragment3.addCardRequestCode);
                    }
                    BalanceViewModel balanceViewModel2 = balanceFragment3.viewModel;
                    if (balanceViewModel2 != null) {
                        balanceViewModel2.clearPendingEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
        }
    }
}
