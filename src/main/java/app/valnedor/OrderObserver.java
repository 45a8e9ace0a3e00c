/*
 * Reacts to LiveData changes for the gift picker screen, with kind choosing the behaviour: kind 0
 * handles the group selection list and any other kind handles the success event. A non-null list
 * redraws the owner's adapter. A non-null success value copies the view model's selections into
 * the owner's order data and builds one gift group per selection. It then puts the order data as
 * JSON in a Bundle and opens the next order screen, chosen from the order scenario and payment
 * plan. Last, it resets the view model's three event fields to null.
 */
package app.valnedor;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import hammer.system.onsport.navigation.HostActivity;

import java.util.ArrayList;

import app.membership4.MembershipOrderData;
import app.membership4.OrderScenario;

import app.model.MembershipPriceItem;
import app.model.MembershipPriceItemGift;
import app.model.MembershipPriceItemGiftGroup;
import app.model.PaymentPlan;

import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;

import kotlin.jvm.internal.Intrinsics;

import util.PriceFormatter;

public final class OrderObserver implements Observer {
    /**
     * 0 selects the selection-list handling; every other value selects the success-event handling.
     */
    public final int kind;
    public final GiftsPickerFragment owner;

    public OrderObserver(GiftsPickerFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                ArrayList<GiftOrderViewModel.GiftGroupSelection> groups = (ArrayList<GiftOrderViewModel.GiftGroupSelection>) o;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Any non-null list redraws every row; a null list is ignored.
                if (groups != null) {
                    owner.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                Boolean isSuccess = (Boolean) o;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Null is skipped, which also covers the reset at the end of this branch. The
                // Boolean itself is not checked, so false goes the same way as true.
                if (isSuccess != null) {
                    FragmentActivity activity = owner.getActivity();
                    // Without an attached activity nothing is written or launched, but the events
                    // are still reset below.
                    if (activity != null) {
                        Bundle bundle = new Bundle();

                        MembershipOrderData localOrderData = owner.orderData;
                        if (localOrderData != null) {
                            ArrayList<GiftOrderViewModel.GiftGroupSelection> selections;
                            // In read-only mode the order gets empty selections and empty gift
                            // groups instead of the view model's state.
                            if (owner.readOnly) {
                                selections = new ArrayList<>();
                            } else {
                                GiftOrderViewModel viewModel = owner.viewModel;
                                if (viewModel == null) {
                                    // Throws when viewModel was never assigned; the throw null
                                    // after it is never reached.
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                selections = viewModel.groupSelections.getValue();
                            }
                            localOrderData.setSelectedGifts(selections);
                        }

                        MembershipOrderData launchOrderData = owner.orderData;
                        if (launchOrderData != null) {
                            ArrayList<MembershipPriceItemGiftGroup> finalGroups;

                            if (owner.readOnly) {
                                finalGroups = new ArrayList<>();
                            } else {
                                GiftOrderViewModel viewModel = owner.viewModel;
                                if (viewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                finalGroups = new ArrayList<>();
                                ArrayList<GiftOrderViewModel.GiftGroupSelection> currentSelections = viewModel.groupSelections.getValue();
                                if (currentSelections != null) {
                                    for (GiftOrderViewModel.GiftGroupSelection sel : currentSelections) {
                                        // Copying the selected gifts into a new list keeps the
                                        // order's groups from following later toggles on the live
                                        // selection.
                                        ArrayList<MembershipPriceItemGift> fixedList = new ArrayList<>();

                                        // Simple add, no filtering
                                        fixedList.addAll(sel.selectedGiftItems);


                                        // Each rebuilt group takes the source group's uid, name,
                                        // type and discount uid, along with the selection's
                                        // maxCount and the copied gifts.
                                        MembershipPriceItemGiftGroup finalGroup = new MembershipPriceItemGiftGroup(
                                                sel.giftGroup.getUidGiftGroup(),
                                                sel.giftGroup.getNameGiftGroup(),
                                                sel.maxCount,
                                                fixedList,
                                                sel.giftGroup.getTypeGiftGroup(),
                                                sel.giftGroup.getUidDiscount()
                                        );
                                        finalGroups.add(finalGroup);
                                    }
                                }
                            }
                            launchOrderData.setGiftGroups(finalGroups);
                        }

                        // The JSON is built after both setters so the next screen receives the
                        // selections and the rebuilt groups.
                        bundle.putString("orderDataJson", PriceFormatter.toJson(owner.orderData));

                        MembershipOrderData localOrderData2 = owner.orderData;
                        if (localOrderData2 != null) {
                            OrderScenario orderScenario = localOrderData2.getOrderScenario();
                            if (orderScenario != null) {

                                FragmentType fragmentType = FragmentType.MembershipOrder;
                                // Scenarios are matched by ordinal. Any scenario other than
                                // bankLoan and default_ opens nothing, but the events are still
                                // reset.
                                int ordinal = orderScenario.ordinal();

                                if (ordinal == OrderScenario.bankLoan.ordinal()) {
                                    // Bank loan: open the membership order screen
                                    ActivityAnimation activityAnimation = ActivityAnimation.SlideInFromBottom;

                                    Intent intent2 = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", activityAnimation, "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);

                                    // When putAnimationAndCheckAdded returns true, only an error
                                    // is logged and no screen opens.
                                    if (HostActivityBuilder.putAnimationAndCheckAdded(intent2, "activityAnimation", activityAnimation, fragmentType)) {
                                        Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                                    } else if (activity instanceof HostActivity) {
                                        // Inside a HostActivity the fragment is added to the
                                        // current activity with the bundle. Otherwise a new
                                        // HostActivity is started with the bundle and both hide
                                        // flags set to false.
                                        HostActivity.addFragment((HostActivity) activity, fragmentType, bundle, false, false);
                                    } else {
                                        intent2.putExtra("bundle", bundle);
                                        intent2.putExtra("hideBackButton", false);
                                        intent2.putExtra("hideActionBar", false);
                                        activity.startActivity(intent2);
                                    }

                                } else if (ordinal == OrderScenario.default_.ordinal()) {
                                    // Default: installment or membership order screen, depending on the payment plan

                                    PaymentPlan paymentPlan = null;
                                    MembershipOrderData orderForPayment = owner.orderData;
                                    if (orderForPayment != null) {
                                        MembershipPriceItem membershipPriceItem = orderForPayment.getMembershipPriceItem();
                                        if (membershipPriceItem != null) {
                                            paymentPlan = membershipPriceItem.getPaymentType();
                                        }
                                    }

                                    // Example: an installment plan opens the Installment screen;
                                    // any other plan, or a missing order or price item, opens
                                    // MembershipOrder.
                                    if (paymentPlan == PaymentPlan.installment) {
                                        fragmentType = FragmentType.Installment;
                                    } else {
                                        fragmentType = FragmentType.MembershipOrder;
                                    }

                                    ActivityAnimation activityAnimation2 = ActivityAnimation.SlideInFromBottom;

                                    Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", activityAnimation2, "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);

                                    if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation2, fragmentType)) {
                                        Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                                    } else if (activity instanceof HostActivity) {
                                        HostActivity.addFragment((HostActivity) activity, fragmentType, bundle, false, false);
                                    } else {
                                        intent.putExtra("bundle", bundle);
                                        intent.putExtra("hideBackButton", false);
                                        intent.putExtra("hideActionBar", false);
                                        activity.startActivity(intent);
                                    }
                                }
                            }
                        }
                    }

                    GiftOrderViewModel viewModel = owner.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Clearing the events after handling keeps a later observer from getting the
                    // old value again. The null sent to successEvent comes back into this method
                    // and stops at the null check.
                    viewModel.orderRequestEvent.setValue(null);
                    viewModel.successEvent.setValue(null);
                    viewModel.errorEvent.setValue(null);
                }
                return;
        }
    }
}
