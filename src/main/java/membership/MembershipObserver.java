/*
 * Reacts to LiveData values for a MembershipFragment, with one observer class serving three feeds
 * chosen by an integer kind. Kind 0 renders price item details into the fragment's binding and
 * adapters. Kind 1 opens the customer picker for a result and then clears the view model's event
 * values. Any other kind writes an order scenario into the fragment's order data, serializes it
 * and opens the bank loan or offer screen. Every branch reads the fragment's lateinit-style
 * binding or viewModel, which must be assigned before any value arrives.
 */
package membership;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import hammer.system.onsport.navigation.HostActivityBuilder;
import app.models.time.FormatHelper;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.base.BaseViewModel;

import collections.ListUtils;

import com.nfg.wpushkinsky.R;

import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;

import adapters.GymNameTransform;
import adapters.LimitedGymNameTransform;

import app.binding.DetailsBinding;

import app.model.MembershipGym;
import app.model.MembershipPriceItemInfo;
import app.model.MembershipPriceItemPaymentSchedule;

import app.membership4.MembershipOrderData;
import app.membership4.OrderScenario;

import app.membership5.MembershipPriceListViewModel;

import util.PriceFormatter;

public final class MembershipObserver implements Observer {
    /**
     * Selects the branch of onChanged: 0 expects MembershipPriceItemInfo, 1 expects Boolean, and
     * any other value expects OrderScenario; a mismatched type fails at the cast.
     */
    public final int kind;
    /**
     * Every branch updates this fragment's views, adapters, order data or view model.
     */
    public final MembershipFragment fragment;

    public MembershipObserver(MembershipFragment membershipFragment, int kind) {
        this.kind = kind;
        this.fragment = membershipFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str;
        int i2 = this.kind;
        MembershipFragment membershipFragment = this.fragment;
        // The kind selects which of the fragment's LiveData this observer was registered for
        switch (i2) {
            case 0:
                MembershipPriceItemInfo membershipPriceItem2 = (MembershipPriceItemInfo) obj;
                int i3 = MembershipFragment.TAG;
                // Throws if the stored fragment reference is null, before any field of it is read.
                Intrinsics.checkNotNullParameter(membershipFragment, "this$0");
                // A null details value is ignored, leaving every view as it was.
                if (membershipPriceItem2 != null) {
                    // Only an explicit FALSE posts the unavailable alert; a null availability
                    // counts as available. In both cases the details are still rendered below.
                    if (Intrinsics.areEqual(membershipPriceItem2.getAvailable(), Boolean.FALSE)) {
                        BaseViewModel baseViewModel = membershipFragment.viewModel;
                        // binding and viewModel are lateinit-style: reading one before the
                        // fragment assigns it throws instead of returning null.
                        if (baseViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        baseViewModel.postErrorMessage(membershipFragment.getString(R.string.buy_membership_details_contract_unavailable_alert));
                    }
                    Collection services = membershipPriceItem2.getServiceList();
                    // The service list and its header are shown together only when there is at
                    // least one service; otherwise both are hidden, so no empty header remains.
                    if (services != null && !services.isEmpty()) {
                        DetailsBinding detailsBinding = membershipFragment.binding;
                        if (detailsBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailsBinding.firstList.setVisibility(View.VISIBLE);
                        DetailsBinding detailsBinding2 = membershipFragment.binding;
                        if (detailsBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailsBinding2.secondHeader.setVisibility(View.VISIBLE);
                        membershipFragment.serviceAdapter.setItems(membershipPriceItem2.getServiceList());
                    } else {
                        DetailsBinding detailsBinding3 = membershipFragment.binding;
                        if (detailsBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailsBinding3.firstList.setVisibility(View.GONE);
                        DetailsBinding detailsBinding4 = membershipFragment.binding;
                        if (detailsBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailsBinding4.secondHeader.setVisibility(View.GONE);
                    }
                    List paymentSchedule = membershipPriceItem2.getPaymentSchedule();
                    // The schedule block is shown only for two or more installments whose payment
                    // type is not one of the Prepayment filter's types. For example, a
                    // single-entry schedule or a prepayment contract hides both fourthList and
                    // fifthLabel, and the schedule adapter keeps its previous items.
                    if (!(paymentSchedule == null || paymentSchedule.isEmpty()) && membershipPriceItem2.getPaymentSchedule().size() != 1 && !MembershipPriceListViewModel.PaymentFilter.Prepayment.getPaymentType().contains(membershipPriceItem2.getPaymentType())) {
                        DetailsBinding detailsBinding5 = membershipFragment.binding;
                        if (detailsBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailsBinding5.fourthList.setVisibility(View.VISIBLE);
                        DetailsBinding detailsBinding6 = membershipFragment.binding;
                        if (detailsBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailsBinding6.fifthLabel.setVisibility(View.VISIBLE);
                        membershipFragment.scheduleAdapter.setItems(membershipPriceItem2.getPaymentSchedule());
                    } else {
                        DetailsBinding detailsBinding7 = membershipFragment.binding;
                        if (detailsBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailsBinding7.fourthList.setVisibility(View.GONE);
                        DetailsBinding detailsBinding8 = membershipFragment.binding;
                        if (detailsBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailsBinding8.fifthLabel.setVisibility(View.GONE);
                    }
                    // getContext is null once the fragment is detached; the gym text is then left
                    // unchanged, as it is when the gym list is null.
                    Context context = membershipFragment.getContext();
                    if (context != null) {
                        ArrayList<MembershipGym> gyms = membershipPriceItem2.getGymList();
                        if (gyms != null) {
                            ArrayList copy = ListUtils.copy(gyms);
                            DetailsBinding detailsBinding9 = membershipFragment.binding;
                            if (detailsBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The text is built from a second copy, so the details object's own
                            // gym list is not touched.
                            ArrayList arrayList = new ArrayList(copy);
                            // With more than two gyms, the first two are joined with ", " and
                            // followed by a suffix that FormatHelper builds from the and_more
                            // resource and the remaining count. For example, five gyms give two
                            // names and a suffix built from 3. A limit of -1 means no truncation,
                            // so "..." is never appended.
                            if (arrayList.size() > 2) {
                                List take = kotlin.collections.CollectionsKt.take(arrayList, 2);
                                String string = context.getString(R.string.and_more);
                                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.and_more)");
                                str = kotlin.collections.CollectionsKt.joinToString(take, ", ", "", FormatHelper.format(new Object[]{Integer.valueOf(arrayList.size() - 2)}, 1, string, "format(format, *args)"), -1, "...", LimitedGymNameTransform.INSTANCE);
                            } else {
                                // Two or fewer gyms are all joined with no suffix; an empty list
                                // gives an empty string.
                                str = kotlin.collections.CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", GymNameTransform.INSTANCE);
                            }
                            detailsBinding9.secondValue.setText(str);
                        }
                    }
                    ArrayList<MembershipPriceItemPaymentSchedule> schedule = membershipPriceItem2.getPaymentSchedule();
                    if (schedule != null) {
                        ListUtils.copy(schedule);
                    }
                }
                return;
            case 1:
                Boolean bool = (Boolean) obj;
                int i4 = MembershipFragment.TAG;
                Intrinsics.checkNotNullParameter(membershipFragment, "this$0");
                // Any non-null Boolean, true or false, triggers the picker; null is ignored.
                if (bool != null) {
                    FragmentActivity activity = membershipFragment.getActivity();
                    if (activity != null) {
                        // The picked customer comes back to the fragment under its requestCode. If
                        // the fragment has no activity, the picker is skipped but the state is
                        // still reset.
                        membershipFragment.startActivityForResult(new Intent(activity, (Class<?>) CustomerPickerActivity.class), membershipFragment.requestCode);
                    }
                    MembershipPurchaseViewModel membershipPurchaseViewModel = membershipFragment.viewModel;
                    if (membershipPurchaseViewModel != null) {
                        // Clearing the event values to null means an observer that re-subscribes
                        // receives null, which this branch ignores, instead of the last event,
                        // which would open the picker again.
                        membershipPurchaseViewModel.resetState();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            default:
                OrderScenario orderScenario = (OrderScenario) obj;
                int i5 = MembershipFragment.TAG;
                Intrinsics.checkNotNullParameter(membershipFragment, "this$0");
                // A null scenario is ignored, as is a scenario that arrives while the fragment has
                // no activity.
                if (orderScenario != null) {
                    FragmentActivity activity2 = membershipFragment.getActivity();
                    if (activity2 != null) {
                        Bundle bundle = new Bundle();
                        // The scenario and the current priceInfo value, which may be null, are
                        // written into the fragment's shared orderData before it is serialized, so
                        // the JSON carries both.
                        membershipFragment.orderData.setOrderScenario(orderScenario);
                        MembershipOrderData membershipOrderData = membershipFragment.orderData;
                        MembershipPurchaseViewModel membershipPurchaseViewModel2 = membershipFragment.viewModel;
                        if (membershipPurchaseViewModel2 != null) {
                            membershipOrderData.setCustomerData(membershipPurchaseViewModel2.priceInfo.getValue());
                            // The next screen receives the order as a JSON string under
                            // "orderDataJson", inside the bundle.
                            bundle.putString("orderDataJson", PriceFormatter.toJson(membershipFragment.orderData));
                            FragmentType fragmentType;
                            Intent intent;
                            // bankLoan opens the BankLoan fragment; every other scenario opens
                            // OfferData. Both slide in from the bottom.
                            if (orderScenario == OrderScenario.bankLoan) {
                                fragmentType = FragmentType.BankLoan;
                                ActivityAnimation activityAnimation = ActivityAnimation.SlideInFromBottom;
                                intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", activityAnimation, "activityAnimation",
                                        activity2, HostActivity.class, "fragmentType", fragmentType);
                                // When the helper reports this fragment type as already added, the
                                // launch is abandoned after logging, so no duplicate screen opens.
                                if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
                                    Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                                    return;
                                }
                                // If the current activity is already a HostActivity, the fragment
                                // is added in place with the bundle and no new activity starts.
                                if (activity2 instanceof HostActivity) {
                                    HostActivity.addFragment((HostActivity) activity2, fragmentType, bundle, false, false);
                                    return;
                                }
                            } else {
                                fragmentType = FragmentType.OfferData;
                                ActivityAnimation activityAnimation2 = ActivityAnimation.SlideInFromBottom;
                                intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", activityAnimation2, "activityAnimation",
                                        activity2, HostActivity.class, "fragmentType", fragmentType);
                                if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation2, fragmentType)) {
                                    Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                                    return;
                                }
                                if (activity2 instanceof HostActivity) {
                                    HostActivity.addFragment((HostActivity) activity2, fragmentType, bundle, false, false);
                                    return;
                                }
                            }
                            // Otherwise a new HostActivity is started, carrying the bundle with
                            // both hide flags false.
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity2.startActivity(intent);
                            return;
                        }
                        // Reached only when viewModel is unset; it throws like the binding checks.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
        }
    }
}
