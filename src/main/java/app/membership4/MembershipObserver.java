/*
 * Observes a MembershipOrderFragment's view model, with type choosing the handler. Type 0 takes
 * the order data, trims each selected access gift's gym list to the chosen gyms and decides
 * whether the payment schedule view is shown. Any other type takes a payment-completed flag, shows
 * the success dialog and resets both payment LiveData on the fragment's view model.
 */
package app.membership4;

import android.view.View;
import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

import app.valnedor.GiftOrderViewModel;
import app.membership5.MembershipPriceListViewModel;
import app.model.PurchaseType;
import app.model.MembershipPriceItemGift;
import app.model.MembershipPriceItemInfo;
import app.model.MembershipPriceItemPaymentSchedule;
import app.model.SimpleData;
import app.model.Customer;

import databinding.MembershipOrderBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MembershipObserver implements Observer {
    public final int type;
    public final MembershipOrderFragment fragment;

    public MembershipObserver(MembershipOrderFragment membershipOrderFragment, int i) {
        this.type = i;
        this.fragment = membershipOrderFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        MembershipOrderFragment membershipOrderFragment = this.fragment;
        switch (i) {
            case 0: {
                MembershipOrderData membershipOrderData = (MembershipOrderData) obj;
                if (membershipOrderData != null) {
                    ArrayList<GiftOrderViewModel.GiftGroupSelection> selectedGifts = membershipOrderData.getSelectedGifts();
                    if (selectedGifts != null) {
                        ArrayList<MembershipPriceItemGift> arrayList = new ArrayList<>();
                        // Within each selection only the first access-type gift is trimmed; other
                        // gifts, and any later access gifts, keep their gym lists.
                        for (GiftOrderViewModel.GiftGroupSelection giftGroupSelection : selectedGifts) {
                            Iterator<MembershipPriceItemGift> it = giftGroupSelection.selectedGiftItems.iterator();
                            MembershipPriceItemGift accessGift = null;
                            while (it.hasNext()) {
                                MembershipPriceItemGift next = it.next();
                                if (next.getGiftType() == PurchaseType.access) {
                                    accessGift = next;
                                    break;
                                }
                            }
                            // Keep only the gyms chosen for the access gift
                            if (accessGift != null) {
                                List<Customer> gymList = accessGift.getGymList();
                                if (gymList != null) {
                                    ArrayList<Customer> arrayList2 = new ArrayList<>();
                                    for (Customer gym : gymList) {
                                        // A gym is kept when its uid appears in the selection's
                                        // gymNames; a null gym is checked as a null uid, so it
                                        // stays only if gymNames contains null.
                                        if (CollectionsKt.contains(giftGroupSelection.gymNames, gym != null ? gym.getUid() : null)) {
                                            arrayList2.add(gym);
                                        }
                                    }
                                    // The filtered result is written back into the gift's own
                                    // list, so every holder of that gift object sees the trimmed
                                    // gyms, and running the pass again on the same data keeps the
                                    // same gyms.
                                    accessGift.getGymList().clear();
                                    accessGift.getGymList().addAll(arrayList2);
                                }
                            }
                            arrayList.addAll(giftGroupSelection.selectedGiftItems);
                        }
                    }
                    MembershipPriceItemInfo membershipPriceItemInfo = membershipOrderData.getMembershipPriceItemInfo();
                    ArrayList<MembershipPriceItemPaymentSchedule> paymentSchedule = membershipPriceItemInfo != null ? membershipPriceItemInfo.getPaymentSchedule() : null;
                    // The schedule is shown only when it has two or more entries and the payment
                    // type is not one of the Prepayment filter's types: three entries with a
                    // non-prepayment type fill the adapter, while one entry, a prepayment type, or
                    // an empty or null schedule hides the view.
                    if (paymentSchedule != null && !paymentSchedule.isEmpty()) {
                        MembershipPriceItemInfo membershipPriceItemInfo2 = membershipOrderData.getMembershipPriceItemInfo();
                        ArrayList<MembershipPriceItemPaymentSchedule> schedule2;
                        boolean singlePayment = membershipPriceItemInfo2 != null
                                && (schedule2 = membershipPriceItemInfo2.getPaymentSchedule()) != null
                                && schedule2.size() == 1;
                        // A single-entry schedule counts as one payment and falls through to
                        // hiding the view.
                        if (!singlePayment) {
                            List paymentType = MembershipPriceListViewModel.PaymentFilter.Prepayment.getPaymentType();
                            MembershipPriceItemInfo membershipPriceItemInfo3 = membershipOrderData.getMembershipPriceItemInfo();
                            if (!CollectionsKt.contains(paymentType, membershipPriceItemInfo3 != null ? membershipPriceItemInfo3.getPaymentType() : null)) {
                                MembershipPriceItemInfo membershipPriceItemInfo4 = membershipOrderData.getMembershipPriceItemInfo();
                                if (membershipPriceItemInfo4 != null) {
                                    ArrayList<MembershipPriceItemPaymentSchedule> schedule4 = membershipPriceItemInfo4.getPaymentSchedule();
                                    if (schedule4 != null) {
                                        MembershipOrderBinding membershipOrderBinding = membershipOrderFragment.binding;
                                        // Returning here skips the hide below.
                                        membershipOrderBinding.paymentScheduleView.setVisibility(View.VISIBLE);
                                        membershipOrderFragment.scheduleAdapter.setItems(schedule4);
                                        return;
                                    }
                                }
                                // Reaching this return leaves the view's visibility as it was.
                                return;
                            }
                        }
                    }
                    MembershipOrderBinding membershipOrderBinding2 = membershipOrderFragment.binding;
                    // Reached whenever the schedule is not shown.
                    membershipOrderBinding2.paymentScheduleView.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                Boolean bool = (Boolean) obj;
                // A null value, as after the reset below, is skipped, so the dialog opens once per
                // non-null value.
                if (bool != null) {
                    membershipOrderFragment.showPaymentSuccessDialog();
                    OrderViewModel orderViewModel = membershipOrderFragment.viewModel;
                    // Both payment LiveData are cleared, matching the reset done after a payment
                    // launch.
                    orderViewModel.paymentPreparation.setValue(null);
                    orderViewModel.paymentCompleted.setValue(null);
                }
                return;
            }
        }
    }
}
