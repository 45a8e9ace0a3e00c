/*
 * Applies LiveData updates to the views and view model of a MembershipAboutFragment, with one
 * class serving several observers told apart by kind. Kind 0 opens the membership price list. Kind
 * 1 binds the membership card and chooses which action panel to show, taking amounts from the
 * payment schedule. Kind 2 opens an activation confirmation dialog, kind 3 fills the second list,
 * and any other kind fills the first list. Every branch reads the fragment's binding or viewModel
 * at call time, so updates must only arrive while those are set; a missing one throws through
 * throwUninitializedPropertyAccessException.
 */
package app.membership;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.binding.FragmentMembershipAboutBinding;
import app.dialog.MessageDialogFragment;
import util.PriceFormatter;
import app.handlers.ClickHandler;
import app.model.Membership;
import app.model.MembershipPaymentSchedule;
import app.model.SharingMode;
import app.model.SubscriptionStatus;
import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;
import app.models.time.DateTime;
import app.membership.ui.ExtendedIndexedClickListener;
import app.membership.ui.IndexedClickListener;
import app.membership.ui.MembershipCardBinder;
import kotlin.collections.CollectionsKt;

import com.google.android.material.button.MaterialButton;
import com.nfg.wpushkinsky.R;

import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipAboutObserver implements Observer {
    public final MembershipAboutFragment fragment;
    /**
     * Fixed at construction and read on every onChanged call. Values 0 to 3 each have their own
     * branch, and every other value, such as 4, takes the default branch that fills the first
     * list.
     */
    public final int kind;

    public MembershipAboutObserver(MembershipAboutFragment membershipAboutFragment, int i) {
        this.kind = i;
        this.fragment = membershipAboutFragment;
    }

    /**
     * obj is cast according to kind: Boolean for 0, Membership for 1 and 2, and ArrayList for 3
     * and the rest. A non-null value of another type stops here with a ClassCastException, so each
     * kind must observe LiveData of the matching type.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Branch number derived from the card binder's state; only kind 1 uses it.
        int i;
        int i2 = this.kind;
        // Starts at 1, meaning the list is null or empty. Kind 3 and the default branch reset it
        // to 0 when the list has at least one item.
        int i3 = 1;
        // Visibility for a list title. 0 is View.VISIBLE, and it is set to 8, View.GONE, when the
        // list is null or empty.
        int i4 = 0;
        MembershipAboutFragment membershipAboutFragment = this.fragment;
        switch (i2) {
            // Kind 0 reacts to a Boolean trigger by navigating to the membership price list.
            case 0:
                Boolean bool = (Boolean) obj;
                int i6 = MembershipAboutFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(membershipAboutFragment, "this$0");
                // Any non-null Boolean, true or false alike, starts the navigation because the
                // value itself is never read. A null value skips navigation entirely.
                if (bool != null) {
                    // A detached fragment has no activity, and the update is then dropped without
                    // navigating.
                    FragmentActivity activity = membershipAboutFragment.getActivity();
                    if (activity != null) {
                        // The bundle is filled from the view model's current values, not from the
                        // observed Boolean, so both LiveData should hold their data before the
                        // trigger fires.
                        Bundle bundle = new Bundle();
                        MembershipViewModel membershipViewModel = membershipAboutFragment.viewModel;
                        if (membershipViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Serializes the view model's current membership with
                        // PriceFormatter.toJson and stores the result as a string under
                        // upgradeUid. The value is read at this moment, so a membership that has
                        // not arrived yet is handed to toJson as null.
                        bundle.putString("upgradeUid", PriceFormatter.toJson(membershipViewModel.membershipLiveData.getValue()));
                        MembershipViewModel membershipViewModel2 = membershipAboutFragment.viewModel;
                        if (membershipViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Stores the current membership details as a Serializable under
                        // customerType, read from membershipDetailsLiveData at the moment the
                        // trigger fires.
                        bundle.putSerializable("customerType", membershipViewModel2.membershipDetailsLiveData.getValue());
                        FragmentType fragmentType = FragmentType.MembershipPriceList;
                        ActivityAnimation activityAnimation = ActivityAnimation.SlideInFromBottom;
                        // hostIntent receives HostActivity.class, the MembershipPriceList fragment
                        // type and the SlideInFromBottom animation, each with its extra key. The
                        // resulting intent is started only in the last branch below.
                        Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", activityAnimation,
                                "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                        // A true result means the target fragment is reported as already present.
                        // Only an error is logged, and nothing is opened or added.
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            HostActivity.addFragment((HostActivity) activity, fragmentType, bundle, false, false);
                        } else {
                            // From any other activity, the bundle and two false flags go into the
                            // intent as extras, so the back button and action bar stay visible.
                            // startActivity then opens a new HostActivity.
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                    }
                }
                return;
            // Kind 1 rebuilds the membership card and the action panel below it each time the
            // observed membership changes.
            case 1:
                Membership membership = (Membership) obj;
                int i7 = MembershipAboutFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(membershipAboutFragment, "this$0");
                // Collects the card layout's views into the builder one by one. Each binding read
                // repeats the null check, and a null binding at any of these steps skips the rest
                // and reaches the throw at the end of this branch.
                MembershipCardBinder.Builder builder = new MembershipCardBinder.Builder();
                FragmentMembershipAboutBinding fragmentMembershipAboutBinding = membershipAboutFragment.binding;
                if (fragmentMembershipAboutBinding != null) {
                    FrameLayout frameLayout = fragmentMembershipAboutBinding.card;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.card");
                    builder.background = frameLayout;
                    FragmentMembershipAboutBinding fragmentMembershipAboutBinding2 = membershipAboutFragment.binding;
                    if (fragmentMembershipAboutBinding2 != null) {
                        CardView cardView = fragmentMembershipAboutBinding2.cardView;
                        Intrinsics.checkNotNullExpressionValue(cardView, "binding.cardView");
                        builder.card = cardView;
                        FragmentMembershipAboutBinding fragmentMembershipAboutBinding3 = membershipAboutFragment.binding;
                        if (fragmentMembershipAboutBinding3 != null) {
                            TextView textView = fragmentMembershipAboutBinding3.client;
                            Intrinsics.checkNotNullExpressionValue(textView, "binding.client");
                            builder.clientText = textView;
                            FragmentMembershipAboutBinding fragmentMembershipAboutBinding4 = membershipAboutFragment.binding;
                            if (fragmentMembershipAboutBinding4 != null) {
                                TextView textView2 = fragmentMembershipAboutBinding4.contract;
                                Intrinsics.checkNotNullExpressionValue(textView2, "binding.contract");
                                builder.contractText = textView2;
                                FragmentMembershipAboutBinding fragmentMembershipAboutBinding5 = membershipAboutFragment.binding;
                                if (fragmentMembershipAboutBinding5 != null) {
                                    TextView textView3 = fragmentMembershipAboutBinding5.tvDayRemainder;
                                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvDayRemainder");
                                    builder.daysText = textView3;
                                    FragmentMembershipAboutBinding fragmentMembershipAboutBinding6 = membershipAboutFragment.binding;
                                    if (fragmentMembershipAboutBinding6 != null) {
                                        MaterialButton materialButton = fragmentMembershipAboutBinding6.btnDetails;
                                        Intrinsics.checkNotNullExpressionValue(materialButton, "binding.btnDetails");
                                        builder.primaryButton = materialButton;
                                        FragmentMembershipAboutBinding fragmentMembershipAboutBinding7 = membershipAboutFragment.binding;
                                        if (fragmentMembershipAboutBinding7 != null) {
                                            ImageView imageView = fragmentMembershipAboutBinding7.ivStatus;
                                            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivStatus");
                                            builder.statusIcon = imageView;
                                            // showActions is set to false here. The action panels
                                            // further down are shown or hidden by this observer
                                            // through actionsLayout and its children.
                                            builder.showActions = false;
                                            FragmentMembershipAboutBinding fragmentMembershipAboutBinding8 = membershipAboutFragment.binding;
                                            if (fragmentMembershipAboutBinding8 != null) {
                                                TextView textView4 = fragmentMembershipAboutBinding8.name;
                                                Intrinsics.checkNotNullExpressionValue(textView4, "binding.name");
                                                builder.priceText = textView4;
                                                FragmentMembershipAboutBinding fragmentMembershipAboutBinding9 = membershipAboutFragment.binding;
                                                if (fragmentMembershipAboutBinding9 != null) {
                                                    FrameLayout frameLayout2 = fragmentMembershipAboutBinding9.fabNext;
                                                    Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.fabNext");
                                                    builder.overlay = frameLayout2;
                                                    FragmentMembershipAboutBinding fragmentMembershipAboutBinding10 = membershipAboutFragment.binding;
                                                    if (fragmentMembershipAboutBinding10 != null) {
                                                        MaterialButton materialButton2 = fragmentMembershipAboutBinding10.btnPay;
                                                        Intrinsics.checkNotNullExpressionValue(materialButton2, "binding.btnPay");
                                                        builder.secondaryButton = materialButton2;
                                                        FragmentMembershipAboutBinding fragmentMembershipAboutBinding11 = membershipAboutFragment.binding;
                                                        if (fragmentMembershipAboutBinding11 != null) {
                                                            ConstraintLayout constraintLayout = fragmentMembershipAboutBinding11.paymentLayout;
                                                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.paymentLayout");
                                                            builder.actionsLayout = constraintLayout;
                                                            FragmentMembershipAboutBinding fragmentMembershipAboutBinding12 = membershipAboutFragment.binding;
                                                            if (fragmentMembershipAboutBinding12 != null) {
                                                                TextView textView5 = fragmentMembershipAboutBinding12.price;
                                                                Intrinsics.checkNotNullExpressionValue(textView5, "binding.price");
                                                                builder.amountText = textView5;
                                                                FragmentMembershipAboutBinding fragmentMembershipAboutBinding13 = membershipAboutFragment.binding;
                                                                if (fragmentMembershipAboutBinding13 != null) {
                                                                    ProgressBar progressBar = fragmentMembershipAboutBinding13.progressBar;
                                                                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                                                                    builder.progressBar = progressBar;
                                                                    FragmentMembershipAboutBinding fragmentMembershipAboutBinding14 = membershipAboutFragment.binding;
                                                                    if (fragmentMembershipAboutBinding14 != null) {
                                                                        TextView textView6 = fragmentMembershipAboutBinding14.tvTextDayRemainder;
                                                                        Intrinsics.checkNotNullExpressionValue(textView6, "binding.tvTextDayRemainder");
                                                                        builder.progressLabel = textView6;
                                                                        FragmentMembershipAboutBinding fragmentMembershipAboutBinding15 = membershipAboutFragment.binding;
                                                                        if (fragmentMembershipAboutBinding15 != null) {
                                                                            TextView textView7 = fragmentMembershipAboutBinding15.tvStatus;
                                                                            Intrinsics.checkNotNullExpressionValue(textView7, "binding.tvStatus");
                                                                            builder.statusText = textView7;
                                                                            // The observed membership must not be null. A null
                                                                            // update makes checkNotNullExpressionValue throw a
                                                                            // NullPointerException before anything is bound.
                                                                            Intrinsics.checkNotNullExpressionValue(membership, "membership");
                                                                            // build creates the binder for this membership, and
                                                                            // bind runs with SharingMode.self. The binder's
                                                                            // state field is read only after bind, and it
                                                                            // decides which panel appears below.
                                                                            MembershipCardBinder build = builder.build(membership);
                                                                            SharingMode sharingMode = SharingMode.self;
                                                                            build.bind(sharingMode);
                                                                            // A single handler for this membership and fragment
                                                                            // becomes the callback of whichever payment click
                                                                            // listener is attached below. It is built even when
                                                                            // no listener ends up using it, for example for a
                                                                            // frozen membership.
                                                                            MembershipActionHandler mockCallback = new MembershipActionHandler(membership, membershipAboutFragment);
                                                                            // A frozen membership shows the actions layout and
                                                                            // the frozen notice, then returns. No payment
                                                                            // action, title, price or listener is set up for it.
                                                                            if (membership.getStatus() == SubscriptionStatus.frozen) {
                                                                                FragmentMembershipAboutBinding fragmentMembershipAboutBinding16 = membershipAboutFragment.binding;
                                                                                if (fragmentMembershipAboutBinding16 != null) {
                                                                                    fragmentMembershipAboutBinding16.actionsLayout.setVisibility(View.VISIBLE);
                                                                                    FragmentMembershipAboutBinding fragmentMembershipAboutBinding17 = membershipAboutFragment.binding;
                                                                                    if (fragmentMembershipAboutBinding17 != null) {
                                                                                        fragmentMembershipAboutBinding17.frozenInfo.setVisibility(View.VISIBLE);
                                                                                        return;
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                FragmentMembershipAboutBinding fragmentMembershipAboutBinding18 = membershipAboutFragment.binding;
                                                                                if (fragmentMembershipAboutBinding18 != null) {
                                                                                    // Every non-frozen update hides the frozen notice
                                                                                    // first. A membership that was frozen on an earlier
                                                                                    // update and is no longer frozen loses the notice
                                                                                    // here.
                                                                                    fragmentMembershipAboutBinding18.frozenInfo.setVisibility(View.GONE);
                                                                                    MembershipCardBinder.ActionType state = build.state;
                                                                                    // A null state maps to -1, which matches none of the
                                                                                    // branches below. Otherwise the state's ordinal is
                                                                                    // looked up in the fragment's switch table, and the
                                                                                    // result is compared with 1 to 4.
                                                                                    if (state == null) {
                                                                                        i = -1;
                                                                                    } else {
                                                                                        i = MembershipAboutFragment.WhenMappings.$EnumSwitchMapping$0[state.ordinal()];
                                                                                    }
                                                                                    // Branch 1 shows the payment panel titled
                                                                                    // my_member_ship_payment. Its price comes from the
                                                                                    // first future payment after sorting, and taps go to
                                                                                    // an IndexedClickListener with index 3.
                                                                                    if (i == 1) {
                                                                                        FragmentMembershipAboutBinding fragmentMembershipAboutBinding19 = membershipAboutFragment.binding;
                                                                                        if (fragmentMembershipAboutBinding19 != null) {
                                                                                            fragmentMembershipAboutBinding19.actionsLayout.setVisibility(View.VISIBLE);
                                                                                            FragmentMembershipAboutBinding fragmentMembershipAboutBinding20 = membershipAboutFragment.binding;
                                                                                            if (fragmentMembershipAboutBinding20 != null) {
                                                                                                fragmentMembershipAboutBinding20.paymentAction.setVisibility(View.VISIBLE);
                                                                                                FragmentMembershipAboutBinding fragmentMembershipAboutBinding21 = membershipAboutFragment.binding;
                                                                                                if (fragmentMembershipAboutBinding21 != null) {
                                                                                                    fragmentMembershipAboutBinding21.paymentActionTitle.setText(membershipAboutFragment.getString(R.string.my_member_ship_payment));
                                                                                                    // A null schedule leaves the chosen payment null,
                                                                                                    // and the price argument then formats as null.
                                                                                                    ArrayList<MembershipPaymentSchedule> paymentSchedule = membership.getPaymentSchedule();
                                                                                                    MembershipPaymentSchedule membershipPaymentSchedule = null;
                                                                                                    if (paymentSchedule != null) {
                                                                                                        Iterable<MembershipPaymentSchedule> iterable = paymentSchedule;
                                                                                                        // Keep only payments dated in the future
                                                                                                        ArrayList arrayList = new ArrayList();
                                                                                                        for (MembershipPaymentSchedule membershipPaymentSchedule2 : iterable) {
                                                                                                            // A null entry or an entry without a date keeps j at
                                                                                                            // 0. That is earlier than the current time, so such
                                                                                                            // entries are dropped by the test below.
                                                                                                            DateTime date = membershipPaymentSchedule2 != null ? membershipPaymentSchedule2.getDate() : null;
                                                                                                            long j = 0;
                                                                                                            if (date != null) {
                                                                                                                j = date.toDate().getTime();
                                                                                                            }
                                                                                                            // Requires a due time strictly later than now, so a
                                                                                                            // payment due this very millisecond is excluded. The
                                                                                                            // current time is read again for each entry, so
                                                                                                            // entries checked a moment apart use slightly
                                                                                                            // different thresholds.
                                                                                                            if (j > Calendar.getInstance().getTime().getTime()) {
                                                                                                                arrayList.add(membershipPaymentSchedule2);
                                                                                                            }
                                                                                                        }
                                                                                                        // The future entries are sorted with
                                                                                                        // DayTimePickerListener, and the first one is taken;
                                                                                                        // getOrNull gives null when none remain. For
                                                                                                        // example, entries due yesterday, in two days and in
                                                                                                        // nine days keep the last two, and whichever of them
                                                                                                        // the comparator orders first supplies the amount.
                                                                                                        membershipPaymentSchedule = (MembershipPaymentSchedule) CollectionsKt.getOrNull(CollectionsKt.sortedWith(arrayList, new DayTimePickerListener<>()), 0);
                                                                                                    }
                                                                                                    FragmentMembershipAboutBinding fragmentMembershipAboutBinding22 = membershipAboutFragment.binding;
                                                                                                    if (fragmentMembershipAboutBinding22 != null) {
                                                                                                        Object[] formatArgs = new Object[1];
                                                                                                        Float amount;
                                                                                                        String formattedPrice;
                                                                                                        // The price is formatted only when a payment was
                                                                                                        // found and its amount is not null. In every other
                                                                                                        // case the single format argument is null.
                                                                                                        if (membershipPaymentSchedule != null && (amount = membershipPaymentSchedule.getAmount()) != null) {
                                                                                                            float floatValue = amount;
                                                                                                            Context context = membershipAboutFragment.requireContext();
                                                                                                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                                                                                            // formatPrice turns the float amount, for example
                                                                                                            // 1500.0, into display text using the fragment's
                                                                                                            // context. requireContext throws
                                                                                                            // IllegalStateException if the fragment is not
                                                                                                            // attached to a context.
                                                                                                            formattedPrice = PriceFormatter.formatPrice(floatValue, context, false);
                                                                                                        } else {
                                                                                                            formattedPrice = null;
                                                                                                        }
                                                                                                        formatArgs[0] = formattedPrice;
                                                                                                        // The formatted price, or null, is inserted as the
                                                                                                        // only argument of the currency_string resource.
                                                                                                        String currency = membershipAboutFragment.getString(R.string.currency_string, formatArgs);
                                                                                                        fragmentMembershipAboutBinding22.paymentActionPrice.setText(currency);
                                                                                                        FragmentMembershipAboutBinding fragmentMembershipAboutBinding23 = membershipAboutFragment.binding;
                                                                                                        if (fragmentMembershipAboutBinding23 != null) {
                                                                                                            // Attaches an IndexedClickListener that wraps the
                                                                                                            // handler with index 3. Branch 2 uses
                                                                                                            // ExtendedIndexedClickListener with the same index,
                                                                                                            // and branch 4 uses it with index 4.
                                                                                                            fragmentMembershipAboutBinding23.paymentAction.setOnClickListener(new IndexedClickListener(mockCallback, 3));
                                                                                                            return;
                                                                                                        }
                                                                                                    }
                                                                                                    // Reached only if binding is null at one of the
                                                                                                    // later reads in branch 1.
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    } else if (i != 2) {
                                                                                        // Branch 3 shows the actions layout and the extra
                                                                                        // action, then attaches a
                                                                                        // MembershipActivateClickListener for this fragment
                                                                                        // and membership to it. The payment panel is left as
                                                                                        // it was.
                                                                                        if (i == 3) {
                                                                                            FragmentMembershipAboutBinding fragmentMembershipAboutBinding24 = membershipAboutFragment.binding;
                                                                                            if (fragmentMembershipAboutBinding24 != null) {
                                                                                                fragmentMembershipAboutBinding24.actionsLayout.setVisibility(View.VISIBLE);
                                                                                                FragmentMembershipAboutBinding fragmentMembershipAboutBinding25 = membershipAboutFragment.binding;
                                                                                                if (fragmentMembershipAboutBinding25 != null) {
                                                                                                    fragmentMembershipAboutBinding25.extraAction.setVisibility(View.VISIBLE);
                                                                                                    FragmentMembershipAboutBinding fragmentMembershipAboutBinding26 = membershipAboutFragment.binding;
                                                                                                    if (fragmentMembershipAboutBinding26 != null) {
                                                                                                        fragmentMembershipAboutBinding26.extraAction.setOnClickListener(new MembershipActivateClickListener(membershipAboutFragment, membership));
                                                                                                        return;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        } else if (i == 4) {
                                                                                            // Branch 4 repeats branch 1's filter that keeps only
                                                                                            // payments dated after now, but sorts with
                                                                                            // DurationPickerListener instead of
                                                                                            // DayTimePickerListener.
                                                                                            Iterable<MembershipPaymentSchedule> paymentSchedule2 = membership.getPaymentSchedule();
                                                                                            MembershipPaymentSchedule membershipPaymentSchedule3 = null;
                                                                                            if (paymentSchedule2 != null) {
                                                                                                // Keep only payments dated in the future
                                                                                                ArrayList arrayList2 = new ArrayList();
                                                                                                for (MembershipPaymentSchedule membershipPaymentSchedule4 : paymentSchedule2) {
                                                                                                    DateTime date2 = membershipPaymentSchedule4 != null ? membershipPaymentSchedule4.getDate() : null;
                                                                                                    long j2 = 0;
                                                                                                    if (date2 != null) {
                                                                                                        j2 = date2.toDate().getTime();
                                                                                                    }
                                                                                                    // Uses the same strict comparison as branch 1, so
                                                                                                    // undated entries, null entries and past or current
                                                                                                    // entries are left out.
                                                                                                    if (j2 > Calendar.getInstance().getTime().getTime()) {
                                                                                                        arrayList2.add(membershipPaymentSchedule4);
                                                                                                    }
                                                                                                }
                                                                                                // An empty filtered list gives null here, and the
                                                                                                // price argument then formats as null, the same as
                                                                                                // in branch 1.
                                                                                                membershipPaymentSchedule3 = (MembershipPaymentSchedule) CollectionsKt.getOrNull(CollectionsKt.sortedWith(arrayList2, new DurationPickerListener<>()), 0);
                                                                                            }
                                                                                            FragmentMembershipAboutBinding fragmentMembershipAboutBinding27 = membershipAboutFragment.binding;
                                                                                            if (fragmentMembershipAboutBinding27 != null) {
                                                                                                fragmentMembershipAboutBinding27.actionsLayout.setVisibility(View.VISIBLE);
                                                                                                FragmentMembershipAboutBinding fragmentMembershipAboutBinding28 = membershipAboutFragment.binding;
                                                                                                if (fragmentMembershipAboutBinding28 != null) {
                                                                                                    fragmentMembershipAboutBinding28.paymentAction.setVisibility(View.VISIBLE);
                                                                                                    FragmentMembershipAboutBinding fragmentMembershipAboutBinding29 = membershipAboutFragment.binding;
                                                                                                    if (fragmentMembershipAboutBinding29 != null) {
                                                                                                        // The panel is titled my_member_ship_next, where
                                                                                                        // branch 1 uses my_member_ship_payment.
                                                                                                        fragmentMembershipAboutBinding29.paymentActionTitle.setText(membershipAboutFragment.getString(R.string.my_member_ship_next));
                                                                                                        FragmentMembershipAboutBinding fragmentMembershipAboutBinding30 = membershipAboutFragment.binding;
                                                                                                        if (fragmentMembershipAboutBinding30 != null) {
                                                                                                            Object[] formatArgs = new Object[1];
                                                                                                            Float amount;
                                                                                                            String formattedPrice;
                                                                                                            if (membershipPaymentSchedule3 != null && (amount = membershipPaymentSchedule3.getAmount()) != null) {
                                                                                                                float floatValue = amount;
                                                                                                                Context context = membershipAboutFragment.requireContext();
                                                                                                                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                                                                                                formattedPrice = PriceFormatter.formatPrice(floatValue, context, false);
                                                                                                            } else {
                                                                                                                formattedPrice = null;
                                                                                                            }
                                                                                                            formatArgs[0] = formattedPrice;
                                                                                                            String currency2 = membershipAboutFragment.getString(R.string.currency_string, formatArgs);
                                                                                                            fragmentMembershipAboutBinding30.paymentActionPrice.setText(currency2);
                                                                                                            FragmentMembershipAboutBinding fragmentMembershipAboutBinding31 = membershipAboutFragment.binding;
                                                                                                            if (fragmentMembershipAboutBinding31 != null) {
                                                                                                                // Index 4 tells this next-payment action apart from
                                                                                                                // index 3, which branch 2 uses with the same
                                                                                                                // listener type.
                                                                                                                fragmentMembershipAboutBinding31.paymentAction.setOnClickListener(new ExtendedIndexedClickListener(mockCallback, 4));
                                                                                                                return;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        } else {
                                                                                            // Any other branch number, including -1 for a null
                                                                                            // state, returns after only the frozen notice was
                                                                                            // hidden. actionsLayout, paymentAction and
                                                                                            // extraAction keep whatever visibility they already
                                                                                            // had.
                                                                                            return;
                                                                                        }
                                                                                    } else {
                                                                                        // Branch 2 shows the payment panel titled
                                                                                        // my_member_ship_pay.
                                                                                        FragmentMembershipAboutBinding fragmentMembershipAboutBinding32 = membershipAboutFragment.binding;
                                                                                        if (fragmentMembershipAboutBinding32 != null) {
                                                                                            fragmentMembershipAboutBinding32.actionsLayout.setVisibility(View.VISIBLE);
                                                                                            FragmentMembershipAboutBinding fragmentMembershipAboutBinding33 = membershipAboutFragment.binding;
                                                                                            if (fragmentMembershipAboutBinding33 != null) {
                                                                                                fragmentMembershipAboutBinding33.paymentAction.setVisibility(View.VISIBLE);
                                                                                                FragmentMembershipAboutBinding fragmentMembershipAboutBinding34 = membershipAboutFragment.binding;
                                                                                                if (fragmentMembershipAboutBinding34 != null) {
                                                                                                    fragmentMembershipAboutBinding34.paymentActionTitle.setText(membershipAboutFragment.getString(R.string.my_member_ship_pay));
                                                                                                    ArrayList<MembershipPaymentSchedule> paymentSchedule3 = membership.getPaymentSchedule();
                                                                                                    FragmentMembershipAboutBinding fragmentMembershipAboutBinding35 = membershipAboutFragment.binding;
                                                                                                    if (fragmentMembershipAboutBinding35 != null) {
                                                                                                        Object[] formatArgs = new Object[1];
                                                                                                        MembershipPaymentSchedule firstPayment;
                                                                                                        Float amount;
                                                                                                        String formattedPrice;
                                                                                                        // Takes the schedule's first entry by position,
                                                                                                        // without the date filter or sorting used in
                                                                                                        // branches 1 and 4. An empty schedule, a null first
                                                                                                        // entry or a null amount gives a null price
                                                                                                        // argument. For example, a first entry holding 990.0
                                                                                                        // shows that amount even if its date has already
                                                                                                        // passed.
                                                                                                        if (paymentSchedule3 != null && (firstPayment = (MembershipPaymentSchedule) CollectionsKt.getOrNull(paymentSchedule3, 0)) != null && (amount = firstPayment.getAmount()) != null) {
                                                                                                            float floatValue = amount;
                                                                                                            Context context = membershipAboutFragment.requireContext();
                                                                                                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                                                                                            formattedPrice = PriceFormatter.formatPrice(floatValue, context, false);
                                                                                                        } else {
                                                                                                            formattedPrice = null;
                                                                                                        }
                                                                                                        formatArgs[0] = formattedPrice;
                                                                                                        String currency3 = membershipAboutFragment.getString(R.string.currency_string, formatArgs);
                                                                                                        fragmentMembershipAboutBinding35.paymentActionPrice.setText(currency3);
                                                                                                        FragmentMembershipAboutBinding fragmentMembershipAboutBinding36 = membershipAboutFragment.binding;
                                                                                                        if (fragmentMembershipAboutBinding36 != null) {
                                                                                                            // Wraps the same handler in
                                                                                                            // ExtendedIndexedClickListener with index 3.
                                                                                                            fragmentMembershipAboutBinding36.paymentAction.setOnClickListener(new ExtendedIndexedClickListener(mockCallback, 3));
                                                                                                            return;
                                                                                                        }
                                                                                                    }
                                                                                                    // Reached only if binding is null at one of the
                                                                                                    // later reads in branch 2.
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                    // Reached when binding is null at a read in branches
                                                                                    // 1 to 4 that has no throw closer to it.
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                            }
                                                                            // Reached if binding is null at a read in the frozen
                                                                            // branch or at the first read of the non-frozen
                                                                            // path.
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any of the builder's binding reads finds binding null.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Kind 2 asks the user to confirm activating the observed membership.
            case 2:
                Membership membership2 = (Membership) obj;
                int i8 = MembershipAboutFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(membershipAboutFragment, "this$0");
                // Only a non-null membership opens the dialog; null updates are ignored.
                if (membership2 != null) {
                    String string = membershipAboutFragment.getString(R.string.membership_list_alert_activate_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.membe\u2026ist_alert_activate_title)");
                    // The dialog text comes from the localized activation title, and the remaining
                    // constructor arguments are fixed values.
                    MessageDialogFragment messageDialogFragment = new MessageDialogFragment(string, null, true, null, 8);
                    // The OK listener is attached before show, so it is in place when the dialog
                    // appears. It receives the dialog, the fragment and the membership.
                    messageDialogFragment.okClickListener = new ClickHandler(messageDialogFragment, membershipAboutFragment, membership2);
                    // The dialog goes into the fragment's child fragment manager under the tag
                    // activationDialog.
                    messageDialogFragment.show(membershipAboutFragment.getChildFragmentManager(), "activationDialog");
                    MembershipViewModel membershipViewModel3 = membershipAboutFragment.viewModel;
                    if (membershipViewModel3 != null) {
                        // clearLiveData runs right after show on every non-null update. If
                        // viewModel is not set, the dialog is already showing when the throw
                        // happens.
                        membershipViewModel3.clearLiveData();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            // Kind 3 shows the observed list in the second list, or hides it and its title.
            case 3:
                ArrayList arrayList = (ArrayList) obj;
                int i9 = MembershipAboutFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(membershipAboutFragment, "this$0");
                // A non-null list with at least one item drops i3 to 0. For example, three items
                // give i3 = 0 and take the else path, while null or an empty list keeps i3 = 1.
                if (!(arrayList == null || arrayList.isEmpty())) {
                    i3 = 0;
                }
                if (i3 != 0) {
                    // On the empty path the second list is hidden. Because the list is null or
                    // empty here, i4 becomes 8 and the title is hidden too.
                    FragmentMembershipAboutBinding fragmentMembershipAboutBinding37 = membershipAboutFragment.binding;
                    if (fragmentMembershipAboutBinding37 != null) {
                        fragmentMembershipAboutBinding37.secondList.setVisibility(View.GONE);
                        FragmentMembershipAboutBinding fragmentMembershipAboutBinding38 = membershipAboutFragment.binding;
                        if (fragmentMembershipAboutBinding38 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView8 = fragmentMembershipAboutBinding38.secondListTitle;
                        if (arrayList == null || arrayList.isEmpty()) {
                            i4 = 8;
                        }
                        textView8.setVisibility(i4);
                        return;
                    }
                } else {
                    // arrayList is known to be non-null on this path, so this check cannot fail.
                    Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                    // The adapter gets the new items before the list is made visible.
                    membershipAboutFragment.secondListAdapter.setItems(arrayList);
                    FragmentMembershipAboutBinding fragmentMembershipAboutBinding39 = membershipAboutFragment.binding;
                    if (fragmentMembershipAboutBinding39 != null) {
                        fragmentMembershipAboutBinding39.secondList.setVisibility(View.VISIBLE);
                        FragmentMembershipAboutBinding fragmentMembershipAboutBinding40 = membershipAboutFragment.binding;
                        if (fragmentMembershipAboutBinding40 != null) {
                            TextView textView9 = fragmentMembershipAboutBinding40.secondListTitle;
                            // The list is non-empty on this path, so i4 stays 0 and the title is
                            // shown.
                            if (arrayList == null || arrayList.isEmpty()) {
                                i4 = 8;
                            }
                            textView9.setVisibility(i4);
                            return;
                        }
                    }
                }
                // Reached when binding is null on either path of this branch.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // Mirrors kind 3 for the first list and its title. Kind 4 and every other value
                // not matched above end up here.
                ArrayList arrayList3 = (ArrayList) obj;
                int i10 = MembershipAboutFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(membershipAboutFragment, "this$0");
                if (!(arrayList3 == null || arrayList3.isEmpty())) {
                    i3 = 0;
                }
                if (i3 != 0) {
                    FragmentMembershipAboutBinding fragmentMembershipAboutBinding41 = membershipAboutFragment.binding;
                    if (fragmentMembershipAboutBinding41 != null) {
                        // With a null or empty list, both the first list and its title are set to
                        // GONE, because i4 becomes 8.
                        fragmentMembershipAboutBinding41.firstList.setVisibility(View.GONE);
                        FragmentMembershipAboutBinding fragmentMembershipAboutBinding42 = membershipAboutFragment.binding;
                        if (fragmentMembershipAboutBinding42 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView10 = fragmentMembershipAboutBinding42.firstListTitle;
                        if (arrayList3 == null || arrayList3.isEmpty()) {
                            i4 = 8;
                        }
                        textView10.setVisibility(i4);
                        return;
                    }
                } else {
                    Intrinsics.checkNotNullExpressionValue(arrayList3, "it");
                    // A non-empty list goes to firstListAdapter, and both the list and its title
                    // become visible with i4 staying 0. For example, a one-item list shows the
                    // list and its title.
                    membershipAboutFragment.firstListAdapter.setItems(arrayList3);
                    FragmentMembershipAboutBinding fragmentMembershipAboutBinding43 = membershipAboutFragment.binding;
                    if (fragmentMembershipAboutBinding43 != null) {
                        fragmentMembershipAboutBinding43.firstList.setVisibility(View.VISIBLE);
                        FragmentMembershipAboutBinding fragmentMembershipAboutBinding44 = membershipAboutFragment.binding;
                        if (fragmentMembershipAboutBinding44 != null) {
                            TextView textView11 = fragmentMembershipAboutBinding44.firstListTitle;
                            if (arrayList3 == null || arrayList3.isEmpty()) {
                                i4 = 8;
                            }
                            textView11.setVisibility(i4);
                            return;
                        }
                    }
                }
                // Reached when binding is null on either path of this branch.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
