/*
 * Dispatches five kinds of view model emission for the membership price list fragment, picked by
 * the kind given at construction. Kind 0 opens the gym picker and kind 1 copies the sharing mode
 * into the fragment's order data. Kind 2 shows the empty customer alert, and kind 3 fills the
 * membership adapter and may preselect an item named in the fragment arguments. Any other kind
 * reloads the price list and restyles the two payment tabs. Kinds 0 and 2 call clearEvents after
 * acting, and any branch throws UninitializedPropertyAccessException when a viewModel or binding
 * field it touches is unset.
 */
package app.membership5;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.nfg.wpushkinsky.R;

import hammer.system.onsport.screens.gymPicker.GymPickerActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.binding.MembershipPriceListBinding;

import util.PriceFormatter;
import kotlin.collections.CollectionsKt;
import app.dialog.MessageDialogFragment;
import app.model.TrainingFormat;
import app.model.MembershipPriceItem;
import app.model.SimpleData;
import app.model.SharingMode;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelObserver implements Observer {

    public final MembershipPriceListFragment fragment;
    /**
     * Only 0 to 3 have their own branch; every other value is read as a PaymentFilter emission, so
     * a value of another type would fail the cast.
     */
    public final int kind;

    public ViewModelObserver(MembershipPriceListFragment fragment, int id) {
        kind = id;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        // Stands for false in the argument check of kind 3.
        int falseValue = 0;
        MembershipPriceListFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                int gymFlag = MembershipPriceListFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any non-null Boolean, false included, opens the picker; null is ignored and
                // clearEvents is not called.
                if (bool != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        // The picker is started through gymPickerLauncher rather than
                        // startActivity, so its result goes to that launcher's callback.
                        Intent intent = new Intent(activity, GymPickerActivity.class);
                        MembershipPriceListViewModel membershipPriceListViewModel = fragment.viewModel;
                        if (membershipPriceListViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        SimpleData simpleData = (SimpleData) membershipPriceListViewModel.gymLive.getValue();
                        // With a gym already chosen, its uid goes to the picker as a one-element
                        // JSON list; with none, the extra is left out.
                        if (simpleData != null) {
                            intent.putExtra("selected_gyms_ids", PriceFormatter.toJson(CollectionsKt.listOf(new String[]{simpleData.getUid()})));
                        }
                        intent.putExtra("gym_type", TrainingFormat.gym);
                        // An unset gymPickerLauncher throws here, so clearEvents is not reached.
                        ActivityResultLauncher<Intent> launcher = fragment.gymPickerLauncher;
                        if (launcher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gymPickerLauncher");
                            throw null;
                        }
                        launcher.launch(intent);
                    }
                    // clearEvents runs even when the fragment has no activity, so the event is
                    // consumed either way.
                    MembershipPriceListViewModel membershipPriceListViewModel2 = fragment.viewModel;
                    if (membershipPriceListViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    membershipPriceListViewModel2.clearEvents();
                    return;
                }
                return;
            case 1:
                SharingMode sharingMode = (SharingMode) obj;
                int typeFlag = MembershipPriceListFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Runs for every emission, null included, and overwrites the order data's mode
                // each time.
                fragment.paymentFilter.setSharingMode(sharingMode);
                return;
            case 2:
                Boolean bool2 = (Boolean) obj;
                int alertFlag = MembershipPriceListFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null value is ignored; any Boolean shows the alert under the
                // emptyCustomerDialog tag through the child fragment manager and then calls
                // clearEvents.
                if (bool2 != null) {
                    String string = fragment.getString(R.string.buy_membership_empty_customer_alert);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.buy_m\u2026hip_empty_customer_alert)");
                    new MessageDialogFragment(string, null, false, null, 14).show(fragment.getChildFragmentManager(), "emptyCustomerDialog");
                    MembershipPriceListViewModel membershipPriceListViewModel3 = fragment.viewModel;
                    if (membershipPriceListViewModel3 != null) {
                        membershipPriceListViewModel3.clearEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 3:
                ArrayList arrayList = (ArrayList) obj;
                int itemsFlag = MembershipPriceListFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null list is ignored; any other list, even an empty one, replaces the
                // adapter's items before the preselect check.
                if (arrayList != null) {
                    fragment.membershipAdapter.setItems(arrayList);
                    Bundle arguments = fragment.getArguments();
                    // Preselection happens only while the arguments still hold priceItemUid.
                    if ((arguments != null && arguments.containsKey("priceItemUid") ? 1 : falseValue) != 0) {
                        // Linear search for the first item whose uid equals the argument; obj is
                        // reused as the loop result and ends null when nothing matches.
                        Iterator it = arrayList.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                obj = null;
                                break;
                            } else {
                                obj = it.next();
                                String uid = ((MembershipPriceItem) obj).getUid();
                                Bundle currentArguments = fragment.getArguments();
                                // The argument is read again on every step, and areEqual also
                                // matches a null uid against a null argument value.
                                if (Intrinsics.areEqual(uid, currentArguments != null ? currentArguments.getString("priceItemUid") : null)) {
                                    break;
                                }
                            }
                        }
                        // No match leaves the adapter filled but nothing selected.
                        MembershipPriceItem membershipPriceItem = (MembershipPriceItem) obj;
                        if (membershipPriceItem != null) {
                            Bundle arguments2 = fragment.getArguments();
                            if (arguments2 != null) {
                                // Removing the key makes the preselect happen once: later list
                                // emissions skip the search, while a list without a match keeps
                                // the key for the next emission.
                                arguments2.remove("priceItemUid");
                            }
                            MembershipPriceListViewModel membershipPriceListViewModel4 = fragment.viewModel;
                            if (membershipPriceListViewModel4 != null) {
                                membershipPriceListViewModel4.selectPriceItem(membershipPriceItem);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                MembershipPriceListViewModel.PaymentFilter paymentFilter = (MembershipPriceListViewModel.PaymentFilter) obj;
                int filterFlag = MembershipPriceListFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MembershipPriceListViewModel membershipPriceListViewModel5 = fragment.viewModel;
                if (membershipPriceListViewModel5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The price list is reloaded on every filter emission, null included, before the
                // tabs are restyled.
                membershipPriceListViewModel5.loadPriceList();
                // A null filter maps to -1, and any filter whose paymentFilterMap entry is not 1
                // takes the second styling below; only entry 1 highlights darkTab.
                if ((paymentFilter == null ? -1 : MembershipPriceListFragment.EnumMapping.paymentFilterMap[paymentFilter.ordinal()]) == 1) {
                    MembershipPriceListBinding membershipPriceListBinding = fragment.binding;
                    if (membershipPriceListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // darkTab becomes the selected tab with larger tv14Medium text and white text
                    // on a dark_full2 tint, while redTab gets tv12Medium, gray3 text and a
                    // transparent tint.
                    membershipPriceListBinding.darkTab.setTextAppearance(R.style.tv14Medium);
                    MembershipPriceListBinding membershipPriceListBinding2 = fragment.binding;
                    if (membershipPriceListBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    membershipPriceListBinding2.redTab.setTextAppearance(R.style.tv12Medium);
                    MembershipPriceListBinding membershipPriceListBinding3 = fragment.binding;
                    if (membershipPriceListBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // requireContext throws if the fragment is detached, so this styling completes
                    // only while the fragment is attached.
                    int themeColor = ContextCompat.getColor(fragment.requireContext(), R.color.white_full);
                    membershipPriceListBinding3.darkTab.setTextColor(themeColor);
                    MembershipPriceListBinding membershipPriceListBinding4 = fragment.binding;
                    if (membershipPriceListBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    int otherThemeColor = ContextCompat.getColor(fragment.requireContext(), R.color.dark_full2);
                    membershipPriceListBinding4.darkTab.setBackgroundTintList(ColorStateList.valueOf(otherThemeColor));
                    MembershipPriceListBinding membershipPriceListBinding5 = fragment.binding;
                    if (membershipPriceListBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    int thirdThemeColor = ContextCompat.getColor(fragment.requireContext(), R.color.gray3);
                    membershipPriceListBinding5.redTab.setTextColor(thirdThemeColor);
                    MembershipPriceListBinding membershipPriceListBinding6 = fragment.binding;
                    if (membershipPriceListBinding6 != null) {
                        int fourthThemeColor = ContextCompat.getColor(fragment.requireContext(), R.color.transparent);
                        membershipPriceListBinding6.redTab.setBackgroundTintList(ColorStateList.valueOf(fourthThemeColor));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                MembershipPriceListBinding membershipPriceListBinding7 = fragment.binding;
                if (membershipPriceListBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The mirror case highlights redTab with tv14Medium and white text on a red tint,
                // while darkTab drops to tv12Medium, gray3 text and a transparent tint.
                membershipPriceListBinding7.redTab.setTextAppearance(R.style.tv14Medium);
                MembershipPriceListBinding membershipPriceListBinding8 = fragment.binding;
                if (membershipPriceListBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                membershipPriceListBinding8.darkTab.setTextAppearance(R.style.tv12Medium);
                MembershipPriceListBinding membershipPriceListBinding9 = fragment.binding;
                if (membershipPriceListBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int otherThemeColor = ContextCompat.getColor(fragment.requireContext(), R.color.gray3);
                membershipPriceListBinding9.darkTab.setTextColor(otherThemeColor);
                MembershipPriceListBinding membershipPriceListBinding10 = fragment.binding;
                if (membershipPriceListBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Colors are resolved from resources on each emission, so they follow the current
                // configuration.
                int secondThemeColor = ContextCompat.getColor(fragment.requireContext(), R.color.transparent);
                membershipPriceListBinding10.darkTab.setBackgroundTintList(ColorStateList.valueOf(secondThemeColor));
                MembershipPriceListBinding membershipPriceListBinding11 = fragment.binding;
                if (membershipPriceListBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                int thirdThemeColor = ContextCompat.getColor(fragment.requireContext(), R.color.white_full);
                membershipPriceListBinding11.redTab.setTextColor(thirdThemeColor);
                MembershipPriceListBinding membershipPriceListBinding12 = fragment.binding;
                if (membershipPriceListBinding12 != null) {
                    int fourthThemeColor2 = ContextCompat.getColor(fragment.requireContext(), R.color.red);
                    membershipPriceListBinding12.redTab.setBackgroundTintList(ColorStateList.valueOf(fourthThemeColor2));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
