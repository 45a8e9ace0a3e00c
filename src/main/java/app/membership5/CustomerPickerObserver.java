/*
 * Reacts to three kinds of view model emission for the membership price list screen, picked by the
 * kind given at construction. Kind 0 opens the customer picker through the fragment's activity
 * result launcher. Kind 1 fills the fragment's shared order data from the view model and navigates
 * to the next purchase step. Any other kind loads filter tags into the tag adapter and wires the
 * tags button. Kinds 0 and 1 finish with clearEvents on the view model. Each branch throws an
 * UninitializedPropertyAccessException if any viewModel, binding or launcher field it touches is
 * unset.
 */
package app.membership5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import app.items.ClickHandler;
import app.membership4.MembershipOrderData;
import app.membership4.OrderScenario;
import app.model.MembershipPriceItemInfo;
import app.model.SharingMode;
import app.model.SimpleData;
import app.model.UserProfile;
import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;
import util.PriceFormatter;
import app.binding.MembershipPriceListBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerPickerObserver
        implements Observer {

    public final MembershipPriceListFragment fragment;
    /**
     * Chooses the branch in onChanged: 0 and 1 are explicit, and any other value is treated as a
     * tag list emission, so the observed value's type must match the kind or the cast fails.
     */
    public final int kind;

    public CustomerPickerObserver(MembershipPriceListFragment fragment, int id) {
        kind = id;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {

        MembershipPriceListFragment fragment = this.fragment;

        switch (kind) {

            case 0:
                Boolean bool = (Boolean) obj;
                int pickerFlag = MembershipPriceListFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // A null value is ignored; any non-null Boolean starts the picker, false as well
                // as true.
                if (bool != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, CustomerPickerActivity.class);
                        // The picker is started through activityLauncher rather than
                        // startActivity, so its result returns to that launcher's callback; an
                        // unset launcher throws before clearEvents is reached.
                        ActivityResultLauncher<Intent> launcher = fragment.activityLauncher;
                        if (launcher != null) {
                            launcher.launch(intent);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("customerPickerLauncher");
                            throw null;
                        }
                    }

                    // clearEvents runs even when there is no activity, so the event is consumed
                    // whether or not the picker opened.
                    MembershipPriceListViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        viewModel.clearEvents();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;

            case 1:
                MembershipPriceItemInfo info = (MembershipPriceItemInfo) obj;

                int detailsFlag = MembershipPriceListFragment.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Null info skips both navigation and clearEvents.
                if (info != null) {

                    FragmentActivity activity = fragment.getActivity();

                    if (activity != null) {

                        Bundle bundle = new Bundle();

                        MembershipPriceListViewModel viewModel = fragment.viewModel;

                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }

                        // Only SharingMode.other asks the next screen to show its customer picker;
                        // any other mode or a null value leaves the flag out of the bundle.
                        SharingMode userState = (SharingMode) viewModel.userLive.getValue();

                        if (userState != null && userState == SharingMode.other) {
                            bundle.putBoolean("showCustomerPicker", true);
                        }

                        MembershipPriceListViewModel viewModel2 = fragment.viewModel;

                        if (viewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }

                        // The customer comes from selectedGymLive first; when that is empty, the
                        // saved user profile is searched with CustomerSearchMode.Search, and
                        // without a profile the customer stays null.
                        SimpleData selectedCustomer = (SimpleData) viewModel2.selectedGymLive.getValue();

                        if (selectedCustomer == null) {

                            ViewDataBinding binding = fragment.binding;

                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            // The binding's root view serves only as the Context for
                            // UserProfile.fromContext.
                            Context context = binding.getRoot().getContext();

                            Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");

                            UserProfile profile = UserProfile.Companion.fromContext(context);

                            if (profile != null) {
                                selectedCustomer = profile.findCustomer(UserProfile.CustomerSearchMode.Search);
                            } else {
                                selectedCustomer = null;
                            }
                        }

                        // paymentFilter is the fragment's own MembershipOrderData, changed in
                        // place, so the customer, gym, price item and info set here stay on the
                        // fragment after navigation and are overwritten on the next emission.
                        MembershipOrderData paymentFilter = fragment.paymentFilter;

                        paymentFilter.setCustomerData(selectedCustomer);

                        MembershipPriceListViewModel viewModel3 = fragment.viewModel;

                        if (viewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }

                        paymentFilter.setGymData((SimpleData) viewModel3.gymLive.getValue());

                        MembershipPriceListViewModel viewModel4 = fragment.viewModel;

                        if (viewModel4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }

                        // The price item is read from selectedMembershipLive, while the info comes
                        // from the emitted value itself.
                        paymentFilter.setMembershipPriceItem(viewModel4.selectedMembershipLive.getValue());

                        paymentFilter.setMembershipPriceItemInfo(info);

                        // The order data is serialized only after all four setters, so the JSON
                        // under orderDataJson carries this emission's values.
                        bundle.putString("orderDataJson", PriceFormatter.toJson(paymentFilter));

                        OrderScenario orderScenario = paymentFilter.getOrderScenario();

                        FragmentType fragmentType;

                        // A null scenario opens MembershipPriceDetails; otherwise orderScenarioMap
                        // turns the scenario's ordinal into 1 for BankLoan or 2 for OfferData, and
                        // any other entry throws NoWhenBranchMatchedException.
                        if (orderScenario != null) {

                            switch (MembershipPriceListFragment.EnumMapping.orderScenarioMap[orderScenario.ordinal()]) {

                                case 1:
                                    fragmentType = FragmentType.BankLoan;
                                    break;

                                case 2:
                                    fragmentType = FragmentType.OfferData;
                                    break;

                                default:
                                    throw new NoWhenBranchMatchedException();
                            }

                        } else {

                            fragmentType =
                                    FragmentType.MembershipPriceDetails;
                        }

                        ActivityAnimation animation =
                                ActivityAnimation.SlideInFromBottom;

                        // The intent is built first even if it goes unused, because
                        // putAnimationAndCheckAdded takes it and its boolean result picks one of
                        // the three outcomes below.
                        Intent intent =
                                HostActivityBuilder.hostIntent(
                                        fragmentType,
                                        "fragmentType",
                                        animation,
                                        "activityAnimation",
                                        activity,
                                        HostActivity.class,
                                        "fragmentType",
                                        fragmentType
                                );

                        // When the check reports true, only an error is logged: no screen opens
                        // and the bundle is dropped.
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, fragmentType)) {

                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");

                        } else if (activity instanceof HostActivity) {

                            // Inside a HostActivity the next step is added to that same activity
                            // together with the bundle, and no new activity starts.
                            HostActivity.addFragment((HostActivity) activity, fragmentType, bundle, false, false);

                        } else {

                            // Outside a HostActivity the bundle and both visibility flags travel
                            // as intent extras to a newly started HostActivity.
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);

                            activity.startActivity(intent);
                        }
                    }

                    // clearEvents runs for any non-null info, whether navigation happened, was
                    // refused by the check or was skipped because there was no activity.
                    MembershipPriceListViewModel viewModel = fragment.viewModel;

                    if (viewModel != null) {
                        viewModel.clearEvents();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                }

                return;

            default:

                ArrayList tagList = (ArrayList) obj;

                int tagsFlag = MembershipPriceListFragment.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Null and empty lists are ignored, so an empty emission keeps the previous tags
                // in the adapter and the previous button listener.
                if (tagList != null && !tagList.isEmpty()) {

                    Intrinsics.checkNotNullExpressionValue(tagList, "tagList");

                    fragment.tagAdapter.setItems(tagList);

                    MembershipPriceListBinding binding = fragment.binding;

                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // Each emission replaces the tags button listener with one that holds this
                    // emission's list.
                    ClickHandler updateStatus = new ClickHandler(
                            12,
                            fragment,
                            tagList
                    );

                    binding.tagsButton.setOnClickListener(updateStatus);
                }
        }
    }
}
