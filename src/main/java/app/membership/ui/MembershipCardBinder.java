/*
 * Fills one membership card's views from a Membership model and wires its click handlers. The
 * Builder collects the fifteen views and two handlers, checks that no view is null and constructs
 * the binder. bind picks a status look and an action (Payment, PayNext, Pay, Active or Details)
 * and records it in state. It then writes the contract, name, amount, client and day-progress
 * views. Action buttons are shown and listeners attached only when showActions is true.
 * resetButtonStyle restores the plain red-on-white look before each secondary-button styling.
 */
package app.membership.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.Membership;
import app.model.MembershipCustomer;
import app.model.MembershipPaymentSchedule;
import app.model.PaymentStatus;
import app.model.SharingMode;
import app.model.SubscriptionStatus;
import app.models.time.DateTime;

import com.google.android.material.button.MaterialButton;
import com.nfg.wpushkinsky.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import util.PriceFormatter;

public final class MembershipCardBinder {
    public final Membership membership;
    public final boolean showActions;
    public final CardView card;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final FrameLayout background;
    public final TextView clientText;
    public final TextView contractText;
    public final TextView priceText;
    public final TextView amountText;
    public final TextView daysText;
    public final TextView statusText;
    public final TextView progressLabel;
    public final ProgressBar progressBar;
    public final FrameLayout overlay;
    public final ConstraintLayout actionsLayout;
    public final ImageView statusIcon;
    /**
     * Invoked for the secondary button and the overlay; it defaults to a no-op handler when built
     * through Builder.
     */
    public final Function1<? super View, Unit> onPayClick;
    /**
     * Invoked for the primary button, the status text, the price text and the whole card.
     */
    public final Function1<? super View, Unit> onDetailsClick;
    /**
     * Taken from the background view in the constructor and used for every string, color and
     * density lookup.
     */
    public final Context context;
    /**
     * Last action chosen by bind; null before the first bind. It is left unchanged when the status
     * is null or unrecognised, or when the status is pending with a payment status other than
     * waiting, confirming or paid.
     */
    public ActionType state;

    /**
     * Payment, PayNext and Active are written to state directly inside the status switch. Pay and
     * Details go through the local action and are applied after the switch.
     */
    public enum ActionType {
        Payment("Payment"),
        Pay("Pay"),
        PayNext("PayNext"),
        Active("Active"),
        Details("Details");

        /**
         * The string argument is discarded, so constants are told apart only by identity or
         * name().
         */
        ActionType(String value) {}
    }

    /**
     * Restores the default action look: no outline, white fill, red button text and red amount
     * text. Each branch that shows the secondary button calls this first. That way an outline or
     * white text left on these views by an earlier Payment styling does not carry over.
     */
    public final void resetButtonStyle() {
        this.secondaryButton.setStrokeWidth(0);
        // read only for its class-initialization side effect
        secondaryButton.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.white_full));
        secondaryButton.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.red));
        amountText.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.red));
    }

    /**
     * membershipCustomerType only decides whether the client line is shown. The card's look comes
     * from the membership status and payment status.
     */
    public final void bind(SharingMode membershipCustomerType) {
        if (Intrinsics.areEqual(this.membership.getCode(), "ВП00000270")) {
            System.out.println("");
        }

        SubscriptionStatus status = this.membership.getStatus();
        // button setup shared by several status branches, applied after the switch
        ActionType action = null;
        // Amount for the Pay action, taken from the first schedule entry in the locked and
        // pending-waiting branches. It stays null otherwise, which passes a null argument to the
        // currency string.
        Float amount = null;
        // True once Payment or PayNext has put the next upcoming amount in amountText.
        boolean nextAmountShown = false;
        // Cleared for a null status or a status the switch does not handle, which hides the status
        // text and icon.
        boolean statusShown = true;
        if (status == null) {
            statusShown = false;
        } else {
            switch (status) {
                case frozen: {
                    this.statusText.setText(this.context.getString(R.string.my_member_ship_frozen));
                    this.statusIcon.setImageResource(R.drawable.ic_membership_frozen);
                    // read only for its class-initialization side effect
                    this.background.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.membership_frozen));
                    action = ActionType.Details;
                    break;
                }
                case active: {
                    this.statusText.setText(this.context.getString(R.string.my_member_ship_active));
                    this.statusIcon.setImageResource(R.drawable.ic_membership_active);
                    this.background.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.red));
                    // Finds the nearest future payment. Entries dated after now are kept, entries
                    // with no date get time 0 and drop out, and the earliest kept entry is taken.
                    // Example: dates of yesterday, in 10 days and in 40 days leave two entries,
                    // and the one in 10 days is chosen. No future entry gives null.
                    ArrayList<MembershipPaymentSchedule> schedule = this.membership.getPaymentSchedule();
                    MembershipPaymentSchedule nextPayment;
                    if (schedule != null) {
                        ArrayList<MembershipPaymentSchedule> upcoming = new ArrayList<>();
                        for (MembershipPaymentSchedule payment : schedule) {
                            DateTime date;
                            long time;
                            if (payment != null && (date = payment.getDate()) != null) {
                                time = date.toDate().getTime();
                            } else {
                                time = 0L;
                            }
                            if (time > Calendar.getInstance().getTime().getTime()) {
                                upcoming.add(payment);
                            }
                        }
                        nextPayment = (MembershipPaymentSchedule) kotlin.collections.CollectionsKt.getOrNull(kotlin.collections.CollectionsKt.sortedWith(upcoming, new ContractDateComparator<>()), 0);
                    } else {
                        nextPayment = null;
                    }

                    ArrayList<MembershipPaymentSchedule> payments = this.membership.getPaymentSchedule();
                    // Payment needs more than one schedule entry and a waiting or confirming
                    // payment. A single-entry or absent schedule skips to the end-date check.
                    if ((payments != null ? payments.size() : 0) > 1 && (this.membership.getPaymentStatus() == PaymentStatus.waiting || this.membership.getPaymentStatus() == PaymentStatus.confirming)) {
                        Float nextAmount = nextPayment != null ? nextPayment.getAmount() : null;
                        this.state = ActionType.Payment;
                        if (this.showActions) {
                            this.primaryButton.setVisibility(View.GONE);
                            this.actionsLayout.setVisibility(View.VISIBLE);
                            this.resetButtonStyle();
                            this.secondaryButton.setText(this.context.getString(R.string.my_member_ship_payment));
                            // A 2 dp outline converted to pixels, rounded by adding 0.5 before
                            // truncation: density 2.75 gives 6.0, so 6 px.
                            this.secondaryButton.setStrokeWidth((int) (2 * this.context.getResources().getDisplayMetrics().density + 0.5F));
                            this.secondaryButton.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.transparent));
                            this.secondaryButton.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.white_full));
                            this.amountText.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.white_full));
                            // Shows the next upcoming amount, not the first schedule entry.
                            // nextAmountShown stops the later generic amount write from
                            // overwriting it.
                            this.amountText.setText(this.context.getString(R.string.currency_string, new Object[]{nextAmount != null ? PriceFormatter.formatPrice(nextAmount.floatValue(), this.context, false) : null}));
                            nextAmountShown = true;
                        }
                    } else if (this.membership.getEndDate() != null && (int) ((this.membership.getEndDate().toDate().getTime() - Calendar.getInstance().getTime().getTime()) / (long) 86400000) <= 30) {
                        Float nextAmount = nextPayment != null ? nextPayment.getAmount() : null;
                        // Set even when showActions is false, so state records the choice while
                        // the final else hides the buttons.
                        this.state = ActionType.PayNext;
                        if (this.showActions) {
                            this.primaryButton.setVisibility(View.GONE);
                            this.actionsLayout.setVisibility(View.VISIBLE);
                            this.resetButtonStyle();
                            this.secondaryButton.setText(this.context.getString(R.string.my_member_ship_next));
                            this.amountText.setText(this.context.getString(R.string.currency_string, new Object[]{nextAmount != null ? PriceFormatter.formatPrice(nextAmount.floatValue(), this.context, false) : null}));
                            nextAmountShown = true;
                        }
                    } else {
                        // Active memberships that meet neither the Payment condition nor the
                        // 30-day end check only offer details.
                        action = ActionType.Details;
                    }
                    break;
                }
                case expired: {
                    this.statusText.setText(this.context.getString(R.string.my_member_ship_expired_payment));
                    this.statusIcon.setImageResource(R.drawable.ic_membership_stop);
                    this.background.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.dark_full2));
                    action = ActionType.Details;
                    break;
                }
                case inactive: {
                    this.statusText.setText(this.context.getString(R.string.my_member_ship_not_active));
                    this.statusIcon.setImageResource(R.drawable.ic_membership_not_active);
                    this.background.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.dark_full2));
                    action = ActionType.Details;
                    break;
                }
                case paused: {
                    this.statusText.setText(this.context.getString(R.string.my_member_ship_suspended));
                    this.statusIcon.setImageResource(R.drawable.ic_membership_suspend);
                    this.background.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.red));
                    action = ActionType.Details;
                    break;
                }
                case locked: {
                    this.statusText.setText(this.context.getString(R.string.my_member_ship_stop));
                    this.statusIcon.setImageResource(R.drawable.ic_membership_stop);
                    this.background.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.dark_full2));
                    ArrayList<MembershipPaymentSchedule> payments = this.membership.getPaymentSchedule();
                    MembershipPaymentSchedule firstPayment;
                    // Takes the first schedule entry's amount, not the nearest future one as the
                    // active branch does. An empty schedule leaves amount null.
                    if (payments != null && (firstPayment = (MembershipPaymentSchedule) kotlin.collections.CollectionsKt.getOrNull(payments, 0)) != null) {
                        amount = firstPayment.getAmount();
                    }
                    action = ActionType.Pay;
                    break;
                }
                case pending: {
                    this.statusIcon.setImageResource(R.drawable.ic_membership_wait);
                    this.statusText.setText(this.context.getString(R.string.my_member_ship_day_wait_active));
                    // Confirming or paid leads to Active with the activate button, and waiting
                    // leads to Pay. Any other payment status, null included, sets no background,
                    // no action and no state.
                    if (this.membership.getPaymentStatus() != PaymentStatus.confirming && this.membership.getPaymentStatus() != PaymentStatus.paid) {
                        if (this.membership.getPaymentStatus() == PaymentStatus.waiting) {
                            this.background.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.dark_full2));
                            ArrayList<MembershipPaymentSchedule> payments = this.membership.getPaymentSchedule();
                            MembershipPaymentSchedule firstPayment;
                            if (payments != null && (firstPayment = (MembershipPaymentSchedule) kotlin.collections.CollectionsKt.getOrNull(payments, 0)) != null) {
                                amount = firstPayment.getAmount();
                            }
                            action = ActionType.Pay;
                        }
                    } else {
                        this.background.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.red));
                        this.state = ActionType.Active;
                        if (this.showActions) {
                            this.actionsLayout.setVisibility(View.GONE);
                            this.primaryButton.setVisibility(View.VISIBLE);
                            this.primaryButton.setText(this.context.getString(R.string.my_member_ship_activate));
                        }
                    }
                    break;
                }
                default:
                    statusShown = false;
            }
        }

        // Payment, PayNext and Active leave action null, so this block does not touch them.
        if (action == ActionType.Pay) {
            this.state = ActionType.Pay;
            if (this.showActions) {
                this.primaryButton.setVisibility(View.GONE);
                this.actionsLayout.setVisibility(View.VISIBLE);
                this.resetButtonStyle();
                this.secondaryButton.setText(this.context.getString(R.string.my_member_ship_pay));
                // nextAmountShown stays false on this path, so the later write sets amountText
                // again from the first schedule entry, the same entry this amount came from.
                this.amountText.setText(this.context.getString(R.string.currency_string, new Object[]{amount != null ? PriceFormatter.formatPrice(amount.floatValue(), this.context, false) : null}));
            }
        } else if (action == ActionType.Details) {
            this.state = ActionType.Details;
            if (this.showActions) {
                this.actionsLayout.setVisibility(View.GONE);
                this.primaryButton.setVisibility(View.VISIBLE);
                this.primaryButton.setText(this.context.getString(R.string.my_member_ship_more_details));
            }
        }

        if (statusShown) {
            this.statusText.setVisibility(View.VISIBLE);
            this.statusIcon.setVisibility(View.VISIBLE);
        } else {
            this.statusText.setVisibility(View.GONE);
            this.statusIcon.setVisibility(View.GONE);
        }

        // The contract line formats the membership code into a string resource; priceText receives
        // the membership name.
        String contract = this.context.getString(R.string.my_member_ship_contract, this.membership.getCode());
        this.contractText.setText(contract);
        String name = this.membership.getName();
        this.priceText.setText(name);
        Object[] amountArgs = new Object[1];
        ArrayList<MembershipPaymentSchedule> schedule = this.membership.getPaymentSchedule();
        MembershipPaymentSchedule firstPayment;
        Float firstAmount;
        String formattedAmount;
        // The default amount is the first schedule entry's, formatted. A missing schedule, entry
        // or amount yields a null argument.
        if (schedule != null && (firstPayment = (MembershipPaymentSchedule) kotlin.collections.CollectionsKt.getOrNull(schedule, 0)) != null && (firstAmount = firstPayment.getAmount()) != null) {
            formattedAmount = PriceFormatter.formatPrice(firstAmount, this.context, false);
        } else {
            formattedAmount = null;
        }
        amountArgs[0] = formattedAmount;
        // Skipped only after Payment or PayNext wrote the next amount. With showActions false
        // those branches leave the flag false, so the first entry's amount is shown instead.
        if (!nextAmountShown) {
            this.amountText.setText(this.context.getString(R.string.currency_string, amountArgs));
        }

        SharingMode other = SharingMode.other;
        // The client line appears only for SharingMode.other and names the first customer. It
        // passes null when the customer list is missing or empty.
        if (membershipCustomerType == other) {
            this.clientText.setVisibility(View.VISIBLE);
            Object[] clientArgs = new Object[1];
            ArrayList<MembershipCustomer> customers = this.membership.getCustomerList();
            MembershipCustomer firstCustomer;
            String customerName;
            if (customers != null && (firstCustomer = (MembershipCustomer) kotlin.collections.CollectionsKt.getOrNull(customers, 0)) != null) {
                customerName = firstCustomer.getName();
            } else {
                customerName = null;
            }
            clientArgs[0] = customerName;
            this.clientText.setText(this.context.getString(R.string.my_member_ship_client, clientArgs));
        } else {
            this.clientText.setVisibility(View.GONE);
        }

        DateTime startDate = this.membership.getStartDate();
        // Progress needs both dates and a start no later than now; a future start falls to the
        // else branch.
        if (startDate != null && this.membership.getEndDate() != null && this.membership.getStartDate().toMillis() <= Calendar.getInstance().getTimeInMillis()) {
            this.progressLabel.setVisibility(View.VISIBLE);
            this.daysText.setVisibility(View.VISIBLE);
            Integer duration = this.membership.getDuration();
            int totalDays;
            if (duration != null) {
                totalDays = duration;
            } else {
                totalDays = 0;
            }
            Date now = Calendar.getInstance().getTime();
            int daysLeft = (int) ((this.membership.getEndDate().toDate().getTime() - now.getTime()) / (long) 86400000);
            this.progressBar.setMax(totalDays);
            // Progress counts days used. Example: duration 365 with the end 100.5 days away gives
            // daysLeft 100 and progress 265 of 365. After the end date daysLeft is negative, so
            // progress exceeds the duration, and ProgressBar clamps it to its max.
            this.progressBar.setProgress(totalDays - daysLeft);
            this.daysText.setText(String.valueOf(daysLeft));
        } else {
            // Without both dates, or before the start, the day count shows the whole duration and
            // the bar is reset to zero.
            this.daysText.setText(String.valueOf(this.membership.getDuration()));
            this.progressBar.setProgress(0);
        }

        // Pay clicks go to the secondary button and the overlay; detail clicks go to the primary
        // button, status text, price text and card. Indices 0 to 2 reach plain handler calls in
        // both listener classes. Without actions, both button areas are hidden and no listeners
        // are set.
        if (this.showActions) {
            this.secondaryButton.setOnClickListener(new IndexedClickListener(this.onPayClick, 0));
            ExtendedIndexedClickListener overlayListener = new ExtendedIndexedClickListener(this.onPayClick, 0);
            this.overlay.setOnClickListener(overlayListener);
            this.primaryButton.setOnClickListener(new IndexedClickListener(this.onDetailsClick, 1));
            this.statusText.setOnClickListener(new ExtendedIndexedClickListener(this.onDetailsClick, 1));
            this.priceText.setOnClickListener(new IndexedClickListener(this.onDetailsClick, 2));
            ExtendedIndexedClickListener cardListener = new ExtendedIndexedClickListener(this.onDetailsClick, 2);
            this.card.setOnClickListener(cardListener);
        } else {
            this.actionsLayout.setVisibility(View.GONE);
            this.primaryButton.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the views as given, since the Builder is the path that null-checks them. The context
     * comes from background, so background must not be null.
     */
    public MembershipCardBinder(Membership membership, boolean showActions, CardView card, MaterialButton primaryButton, MaterialButton secondaryButton, FrameLayout background, TextView clientText, TextView contractText, TextView priceText, TextView amountText, TextView daysText, TextView statusText, TextView progressLabel, ProgressBar progressBar, FrameLayout overlay, ConstraintLayout actionsLayout, ImageView statusIcon, Function1 onPayClick, Function1 onDetailsClick) {
        this.membership = membership;
        this.showActions = showActions;
        this.card = card;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.background = background;
        this.clientText = clientText;
        this.contractText = contractText;
        this.priceText = priceText;
        this.amountText = amountText;
        this.daysText = daysText;
        this.statusText = statusText;
        this.progressLabel = progressLabel;
        this.progressBar = progressBar;
        this.overlay = overlay;
        this.actionsLayout = actionsLayout;
        this.statusIcon = statusIcon;
        this.onPayClick = onPayClick;
        this.onDetailsClick = onDetailsClick;
        this.context = this.background.getContext();
    }

    /**
     * Fill every view field before calling build. The two handlers start as no-op handlers and
     * showActions starts true, so those may be left as they are.
     */
    public static final class Builder {
        public CardView card;
        public MaterialButton primaryButton;
        public MaterialButton secondaryButton;
        public FrameLayout background;
        public TextView clientText;
        public TextView contractText;
        public TextView priceText;
        public TextView amountText;
        public TextView daysText;
        public TextView statusText;
        public TextView progressLabel;
        public ProgressBar progressBar;
        public FrameLayout overlay;
        public ConstraintLayout actionsLayout;
        public ImageView statusIcon;
        public Function1<? super View, Unit> onPayClick = NoOpClickHandlerAlt.INSTANCE;
        public Function1<? super View, Unit> onDetailsClick = NoOpClickHandler.INSTANCE;
        public boolean showActions = true;

        public final MembershipCardBinder build(Membership membership) {
            try {
                // All fifteen views must be set; the membership argument is not checked here.
                if (this.card != null && this.primaryButton != null && this.secondaryButton != null && this.background != null && this.clientText != null && this.contractText != null && this.priceText != null && this.amountText != null && this.daysText != null && this.statusText != null && this.progressLabel != null && this.progressBar != null && this.overlay != null && this.actionsLayout != null && this.statusIcon != null) {
                    return new MembershipCardBinder(membership, this.showActions, this.card, this.primaryButton, this.secondaryButton, this.background, this.clientText, this.contractText, this.priceText, this.amountText, this.daysText, this.statusText, this.progressLabel, this.progressBar, this.overlay, this.actionsLayout, this.statusIcon, this.onPayClick, this.onDetailsClick);
                } else {
                    // This checked Exception is caught below, along with anything the constructor
                    // throws, and rethrown unchanged. Callers therefore receive it without a
                    // throws clause.
                    throw new Exception("View is null");
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // rethrows a checked exception without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased and never checked, so the original throwable propagates as
            // it is. The RuntimeException return type only lets callers write throw; no value is
            // ever returned.
            throw (T) thrown;
        }
    }
}
