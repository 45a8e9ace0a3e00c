/*
 * Turns a picked top-up amount into a payment request on the balance screen. The amount text goes
 * into the view model's topUpInput. The selected card and the parsed topUpAmount are then read
 * back and, when both are usable, combined into a payment request that is posted to paymentRequest
 * for an observer to act on.
 */
package app.balance;

import hammer.system.onsport.models.PaymentPreparationRequestObject;

import kotlin.jvm.internal.Intrinsics;
import app.model.Account;
import app.model.SimpleData;

public final class AmountListener implements BalanceFragment.OnSelectListener {
    public final BalanceFragment fragment;

    public AmountListener(BalanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelected(String amount) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        BalanceFragment balanceFragment = this.fragment;
        BalanceViewModel balanceViewModel = balanceFragment.viewModel;
        if (balanceViewModel != null) {
            // LiveData.setValue notifies active observers synchronously on the main thread, so
            // topUpAmount, read below, already holds whatever an observer of topUpInput wrote in
            // response.
            balanceViewModel.topUpInput.setValue(amount);
            BalanceViewModel balanceViewModel2 = balanceFragment.viewModel;
            if (balanceViewModel2 != null) {
                SimpleData gym = balanceViewModel2.selectedCard.getValue();
                Float value = balanceViewModel2.topUpAmount.getValue();
                // No request is built unless both a card and an amount are present. None is built
                // either when Intrinsics.areEqual(value, 0.0f) is true.
                if (!(gym == null || value == null)) {
                    if (!Intrinsics.areEqual(value, 0.0f)) {
                        // The Account pairs the card's uid with the amount, for example 250.0f; a
                        // posted request is later reset to null by clearPendingEvents.
                        balanceViewModel2.paymentRequest.setValue(new PaymentPreparationRequestObject(null, new Account(gym.getUid(), value.floatValue()), null));
                        return;
                    }
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
