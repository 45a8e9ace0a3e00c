/*
 * Observes a MembershipOrderFragment's view model, with type choosing what the LiveData carries.
 * Type 0 turns a payment preparation into a PaymentActivity launch; any other type writes a
 * customer order's amount into the amount view. The fragment builds each observer from itself and
 * a type, and the observer reads the fragment's binding, view model and launcher directly.
 */
package app.membership4;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.nfg.wpushkinsky.R;

import databinding.MembershipOrderBinding;

import hammer.system.onsport.models.PaymentPreparationRequestObject;
import hammer.system.onsport.screens.payment.PaymentActivity;

import util.PriceFormatter;

import app.model.CustomerOrder;

public final class FragmentObserver implements Observer {
    public final int type;
    public final MembershipOrderFragment fragment;

    public FragmentObserver(MembershipOrderFragment membershipOrderFragment, int i) {
        this.type = i;
        this.fragment = membershipOrderFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        MembershipOrderFragment membershipOrderFragment = this.fragment;
        switch (i) {
            case 0: {
                PaymentPreparationRequestObject paymentPreparationRequestObject = (PaymentPreparationRequestObject) obj;
                // A null value means the event was already consumed; the reset below feeds null
                // back to observers, and this check ignores it.
                if (paymentPreparationRequestObject != null) {
                    FragmentActivity activity = membershipOrderFragment.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, PaymentActivity.class);
                        // The preparation goes as a JSON string under "paymentPreparation", and
                        // the result comes back through the fragment's paymentLauncher.
                        intent.putExtra("paymentPreparation", PriceFormatter.toJson(paymentPreparationRequestObject));
                        ActivityResultLauncher<Intent> paymentLauncher = membershipOrderFragment.paymentLauncher;
                        paymentLauncher.launch(intent);
                    }
                    // Consume the events so they are not handled again
                    OrderViewModel orderViewModel = membershipOrderFragment.viewModel;
                    orderViewModel.paymentPreparation.setValue(null);
                    orderViewModel.paymentCompleted.setValue(null);
                }
                return;
            }
            default: {
                CustomerOrder customerOrder = (CustomerOrder) obj;
                MembershipOrderBinding membershipOrderBinding = membershipOrderFragment.binding;
                Object[] objArr = new Object[1];
                String formatPrice = null;
                Float amount = customerOrder.getAmount();
                // A null amount passes null as the currency_string argument instead of a formatted
                // price.
                if (amount != null) {
                    float floatValue = amount;
                    Context requireContext = membershipOrderFragment.requireContext();
                    formatPrice = PriceFormatter.formatPrice(floatValue, requireContext, false);
                }
                objArr[0] = formatPrice;
                String text = membershipOrderFragment.getString(R.string.currency_string, objArr);
                membershipOrderBinding.amountView.setText(text);
                return;
            }
        }
    }
}
