/*
 * Handles two kinds of network response for a PaymentViewModel, and the branch number fixed at
 * construction decides which. Branch 0 takes a payment status result and either asks the view
 * model for a new preparation or stops the loading indicator. Any other branch takes a
 * PaymentPreparation and writes derived state into the view model in a fixed order: the
 * preselected deposits from the selected option, visibility and enabled flags, the total, the
 * first card, the published preparation, and an automatic submit when an option holds a pending
 * payment. All of the state lives in the owning view model, and this class keeps only its two
 * final fields.
 */
package app.payment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.ResultCallbacks;


import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import app.model.Payment;
import app.model.PaymentCard;
import app.model.PaymentDeposit;
import app.model.PaymentMethod;
import app.model.PaymentOptions;
import app.model.PaymentPreparation;
import app.model.PaymentStatusResult;
import app.model.ResultStatus;

public final class PaymentPreparationCallback implements com.android.volley.Response.Listener<Object> {
    /**
     * Chooses the onResponse path. A value of 0 expects a PaymentStatusResult and any other value
     * expects a PaymentPreparation, so a response of the wrong type fails at the cast.
     */
    public final int branch;
    /**
     * View model that receives every result. Each path checks it with Intrinsics before use, so a
     * null owner throws there.
     */
    public final PaymentViewModel owner;

    public PaymentPreparationCallback(PaymentViewModel paymentViewModel, int i) {
        this.branch = i;
        this.owner = paymentViewModel;
    }

    @Override
    public final void onResponse(Object obj) {
        int i = this.branch;
        PaymentViewModel this$0 = this.owner;
        switch (i) {
            case 0:
                PaymentStatusResult paymentStatusResult = (PaymentStatusResult) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only an ok status starts a new preparation request, and that path leaves the
                // loading flag untouched. Any other status ends loading here.
                if (paymentStatusResult.getResult() == ResultStatus.ok) {
                    this$0.requestPreparation();
                    return;
                } else {
                    this$0.loading.set(false);
                    return;
                }
            default:
                final PaymentPreparation paymentPreparation = (PaymentPreparation) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Loading is cleared before anything is derived, so it is already off if a later
                // step throws.
                this$0.loading.set(false);
                Intrinsics.checkNotNullExpressionValue(paymentPreparation, "paymentPreparation");
                // Finds the first option whose selected flag is exactly TRUE, skipping null and
                // FALSE flags. The obj variable is reused to hold the match, or null when there is
                // none, and in that case all three deposit picks below come out null.
                Iterator<PaymentOptions> it = paymentPreparation.getPaymentOptions().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    } else {
                        obj = it.next();
                        if (Intrinsics.areEqual(((PaymentOptions) obj).getSelected(), Boolean.TRUE)) {
                            break;
                        }
                    }
                }
                PaymentOptions paymentOptions = (PaymentOptions) obj;

                // Account deposit: a balance above the current payment amount weighs 0, otherwise its balance; the heaviest wins
                PaymentDeposit accountDeposit;
                Iterable<PaymentDeposit> accountSource;
                // Only account-type deposits of the selected option are considered. A missing
                // option or a null deposit list gives no account deposit.
                if (paymentOptions != null && (accountSource = paymentOptions.getDeposits()) != null) {
                    ArrayList<PaymentDeposit> accounts = new ArrayList<>();
                    for (PaymentDeposit deposit : accountSource) {
                        if (deposit.getType() == PaymentMethod.account) {
                            accounts.add(deposit);
                        }
                    }
                    Iterator<PaymentDeposit> accountIterator = accounts.iterator();
                    if (!accountIterator.hasNext()) {
                        accountDeposit = null;
                    } else {
                        // A lone account deposit is taken without weighing. The weights only
                        // decide among two or more deposits, and the winner still faces the
                        // max-amount check below.
                        accountDeposit = accountIterator.next();
                        if (accountIterator.hasNext()) {
                            LiveData preparationResult = this$0.getPreparationResult();
                            Payment payment = (Payment) preparationResult.getValue();
                            Float amount = payment != null ? payment.getAmount() : null;
                            // The payment amount is read from the preparation result each time.
                            // Example: with an amount of 100 and balances 50, 150 and 80, the
                            // weights are 50, 0 and 80, so the 80 deposit wins. A missing payment
                            // or amount counts as 0, which makes every positive balance weigh 0.
                            float best = accountDeposit.getBalance() > (amount != null ? amount.floatValue() : 0.0f)
                                    ? 0.0f : accountDeposit.getBalance();
                            do {
                                PaymentDeposit candidate = accountIterator.next();
                                Payment currentPayment = (Payment) preparationResult.getValue();
                                Float currentAmount = currentPayment != null ? currentPayment.getAmount() : null;
                                float value;
                                if (candidate.getBalance() > (currentAmount != null ? currentAmount.floatValue() : 0.0f)) {
                                    value = 0.0f;
                                } else {
                                    value = candidate.getBalance();
                                }
                                // The strict comparison keeps the earlier deposit on a tie. So
                                // when every balance exceeds the amount, all deposits weigh 0 and
                                // the first one stays chosen.
                                if (Float.compare(best, value) < 0) {
                                    accountDeposit = candidate;
                                    best = value;
                                }
                            } while (accountIterator.hasNext());
                        }
                    }
                } else {
                    accountDeposit = null;
                }
                float accountBalance = accountDeposit != null ? accountDeposit.getBalance() : 0.0f;
                Float maxAmount = paymentPreparation.getMaxAmount();
                // The winner is dropped when its balance exceeds the preparation's max amount, and
                // a null max counts as 0. Continuing the example, a max of 70 drops the 80 deposit
                // and leaves no account deposit.
                if (accountBalance > (maxAmount != null ? maxAmount.floatValue() : 0.0f)) {
                    accountDeposit = null;
                }

                // Bonus deposit: a balance above the maximum amount weighs 0, otherwise its balance; the heaviest wins
                PaymentDeposit bonusDeposit;
                Iterable<PaymentDeposit> bonusSource;
                // Filtering and tie handling match the account pick: only bonus-type deposits of
                // the selected option count, a single deposit is taken unweighed, and ties keep
                // the earlier deposit.
                if (paymentOptions != null && (bonusSource = paymentOptions.getDeposits()) != null) {
                    ArrayList<PaymentDeposit> bonuses = new ArrayList<>();
                    for (PaymentDeposit deposit : bonusSource) {
                        if (deposit.getType() == PaymentMethod.bonus) {
                            bonuses.add(deposit);
                        }
                    }
                    Iterator<PaymentDeposit> bonusIterator = bonuses.iterator();
                    if (!bonusIterator.hasNext()) {
                        bonusDeposit = null;
                    } else {
                        bonusDeposit = bonusIterator.next();
                        if (bonusIterator.hasNext()) {
                            Float limit = paymentPreparation.getMaxAmount();
                            float best = bonusDeposit.getBalance() > (limit != null ? limit.floatValue() : 0.0f)
                                    ? 0.0f : bonusDeposit.getBalance();
                            do {
                                PaymentDeposit candidate = bonusIterator.next();
                                Float currentLimit = paymentPreparation.getMaxAmount();
                                float value;
                                if (candidate.getBalance() > (currentLimit != null ? currentLimit.floatValue() : 0.0f)) {
                                    value = 0.0f;
                                } else {
                                    value = candidate.getBalance();
                                }
                                if (Float.compare(best, value) < 0) {
                                    bonusDeposit = candidate;
                                    best = value;
                                }
                            } while (bonusIterator.hasNext());
                        }
                    }
                } else {
                    bonusDeposit = null;
                }
                float bonusBalance = bonusDeposit != null ? bonusDeposit.getBalance() : 0.0f;
                Float bonusMaxAmount = paymentPreparation.getMaxAmount();
                // The winner is dropped when its own balance exceeds the max amount. Example: with
                // a max of 40 and balances 60 and 90, both weigh 0, so the first (60) is kept and
                // then dropped here.
                if (bonusBalance > (bonusMaxAmount != null ? bonusMaxAmount.floatValue() : 0.0f)) {
                    bonusDeposit = null;
                }

                // Certificate deposit: picked the same way as the bonus deposit
                PaymentDeposit certificateDeposit;
                Iterable<PaymentDeposit> certificateSource;
                // Only certificate-type deposits of the selected option count.
                if (paymentOptions != null && (certificateSource = paymentOptions.getDeposits()) != null) {
                    ArrayList<PaymentDeposit> certificates = new ArrayList<>();
                    for (PaymentDeposit deposit : certificateSource) {
                        if (deposit.getType() == PaymentMethod.certificate) {
                            certificates.add(deposit);
                        }
                    }
                    Iterator<PaymentDeposit> certificateIterator = certificates.iterator();
                    if (!certificateIterator.hasNext()) {
                        certificateDeposit = null;
                    } else {
                        certificateDeposit = certificateIterator.next();
                        if (certificateIterator.hasNext()) {
                            Float limit = paymentPreparation.getMaxAmount();
                            float best = certificateDeposit.getBalance() > (limit != null ? limit.floatValue() : 0.0f)
                                    ? 0.0f : certificateDeposit.getBalance();
                            do {
                                PaymentDeposit candidate = certificateIterator.next();
                                Float currentLimit = paymentPreparation.getMaxAmount();
                                float value;
                                if (candidate.getBalance() > (currentLimit != null ? currentLimit.floatValue() : 0.0f)) {
                                    value = 0.0f;
                                } else {
                                    value = candidate.getBalance();
                                }
                                if (Float.compare(best, value) < 0) {
                                    certificateDeposit = candidate;
                                    best = value;
                                }
                            } while (certificateIterator.hasNext());
                        }
                    }
                } else {
                    certificateDeposit = null;
                }
                float certificateBalance = certificateDeposit != null ? certificateDeposit.getBalance() : 0.0f;
                Float certificateMaxAmount = paymentPreparation.getMaxAmount();
                // As in the other two picks, a null max amount counts as 0, so any certificate
                // with a positive balance is dropped.
                if (certificateBalance > (certificateMaxAmount != null ? certificateMaxAmount.floatValue() : 0.0f)) {
                    certificateDeposit = null;
                }

                // Collects the three picks in the fixed order account, bonus, certificate, then
                // removes the nulls. The selected list therefore holds zero to three deposits,
                // with at most one of each type.
                ArrayList<PaymentDeposit> candidates = kotlin.collections.CollectionsKt.arrayListOf(new PaymentDeposit[]{accountDeposit});
                candidates.add(bonusDeposit);
                candidates.add(certificateDeposit);
                ArrayList<PaymentDeposit> selected = new ArrayList<>();
                for (PaymentDeposit deposit : candidates) {
                    if (deposit != null) {
                        selected.add(deposit);
                    }
                }
                this$0.getSelectedItems().setValue(selected);

                // Visible when any option carries a bonus deposit
                MutableLiveData<Boolean> cardAddVisible = this$0.getCardAddVisible();
                ArrayList<PaymentOptions> paymentOptions2 = paymentPreparation.getPaymentOptions();
                boolean hasBonus = false;
                bonusSearch:
                for (PaymentOptions option : paymentOptions2) {
                    // This scan covers every payment option, not only the selected one.
                    // listOfNotNull turns a null deposit list into an empty list, so options
                    // without deposits are skipped, and the labeled break stops at the first bonus
                    // deposit found.
                    List depositLists = kotlin.collections.CollectionsKt.listOfNotNull(option.getDeposits());
                    for (Object depositList : depositLists) {
                        for (Object deposit : (ArrayList) depositList) {
                            if (((PaymentDeposit) deposit).getType() == PaymentMethod.bonus) {
                                hasBonus = true;
                                break bonusSearch;
                            }
                        }
                    }
                }
                cardAddVisible.setValue(Boolean.valueOf(hasBonus));

                // Visible when any option carries an account deposit
                MutableLiveData<Boolean> cardsVisible = this$0.getCardsVisible();
                ArrayList<PaymentOptions> paymentOptions3 = paymentPreparation.getPaymentOptions();
                boolean hasAccount = false;
                accountSearch:
                for (PaymentOptions option : paymentOptions3) {
                    // Same scan over all options as above, this time looking for an account
                    // deposit.
                    List depositLists = kotlin.collections.CollectionsKt.listOfNotNull(option.getDeposits());
                    for (Object depositList : depositLists) {
                        for (Object deposit : (ArrayList) depositList) {
                            if (((PaymentDeposit) deposit).getType() == PaymentMethod.account) {
                                hasAccount = true;
                                break accountSearch;
                            }
                        }
                    }
                }
                cardsVisible.setValue(Boolean.valueOf(hasAccount));

                // Enabled when the amount range has distinct bounds
                MutableLiveData<Boolean> walletEnabled = this$0.getWalletEnabled();
                boolean rangeEnabled;
                if (paymentPreparation.getAmountRange() != null) {
                    Float min = paymentPreparation.getAmountRange().getMin();
                    Float max = paymentPreparation.getAmountRange().getMax();
                    // Both bounds null, or both equal, gives false. Exactly one null bound gives
                    // true. For example, min 10 and max 50 enables the wallet, while min 20 and
                    // max 20 disables it.
                    rangeEnabled = !(min == null ? max == null : max != null && min.floatValue() == max.floatValue());
                } else {
                    // Without an amount range the wallet stays disabled.
                    rangeEnabled = false;
                }
                walletEnabled.setValue(Boolean.valueOf(rangeEnabled));
                // While the processing flag is set, the total is reset to the max of the currently
                // selected deposit, if there is one.
                if (this$0.getProcessingFlag().get()) {
                    PaymentDeposit d = this$0.getSelectedOption().getValue();
                    if (d != null) {
                        this$0.getTotalAmount().setValue(d.getMax());
                    }
                }
                // Only the first card of the first option is preselected, whichever option is
                // marked selected. The card is flagged selected on the model object before it is
                // passed to selectCard, and an empty option or card list skips this step.
                PaymentOptions firstOption = kotlin.collections.CollectionsKt.firstOrNull(paymentPreparation.getPaymentOptions());
                if (firstOption != null) {
                    ArrayList<PaymentCard> cards = firstOption.getCards();
                    if (cards != null) {
                        PaymentCard paymentCard = kotlin.collections.CollectionsKt.firstOrNull(cards);
                        if (paymentCard != null) {
                            paymentCard.selected = true;
                            this$0.selectCard(paymentCard);
                        }
                    }
                }
                // The preparation is published after the deposits, flags and card are set, so
                // observers of it see the view model already updated. The total is recomputed
                // afterwards.
                this$0.getPaymentInfo().setValue(paymentPreparation);
                this$0.recalculateTotal();
                // If any option, selected or not, carries a pending payment, the payment is
                // submitted at once and the sending flag is raised. Here obj again holds the
                // search result, or null.
                Iterator<PaymentOptions> pendingIterator = paymentPreparation.getPaymentOptions().iterator();
                while (true) {
                    if (!pendingIterator.hasNext()) {
                        obj = null;
                        break;
                    } else {
                        obj = pendingIterator.next();
                        if (((PaymentOptions) obj).getPendingPayment() != null) {
                            break;
                        }
                    }
                }
                if (obj != null) {
                    this$0.submitPayment();
                    this$0.getSendingFlag().setValue(Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}
