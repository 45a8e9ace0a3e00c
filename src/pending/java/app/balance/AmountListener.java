package app.balance;

import hammer.system.onsport.models.PaymentPreparationRequestObject;

import mf.i_2;

import app.model.Account;
import app.model.SimpleData;

/**
 * Stores the picked amount text, then builds a payment request from the selected card and the
 * current top-up amount.
 */
public final class AmountListener implements BalanceFragment.OnSelectListener {
    public final BalanceFragment fragment;

    public AmountListener(BalanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelected(String amount) {
        i_2.g(amount, "amount");
        BalanceFragment balanceFragment = this.fragment;
        BalanceViewModel balanceViewModel = balanceFragment.viewModel;
        if (balanceViewModel != null) {
            balanceViewModel.topUpInput.j(amount);
            BalanceViewModel balanceViewModel2 = balanceFragment.viewModel;
            if (balanceViewModel2 != null) {
                SimpleData gym = balanceViewModel2.selectedCard.d();
                Float value = balanceViewModel2.topUpAmount.d();
                // No request is built unless both a card and an amount are present. None is built
                // either when i_2.a(value) is true.
                if (!(gym == null || value == null)) {
                    if (!i_2.a(value)) {
                        // Only the card's uid and the float amount go into the Account.
                        balanceViewModel2.paymentRequest.j(new PaymentPreparationRequestObject(null, new Account(gym.getUid(), value.floatValue()), null, 4, null));
                        return;
                    }
                    return;
                }
                return;
            }
            i_2.n("viewModel");
            throw null;
        }
        i_2.n("viewModel");
        throw null;
    }
}
