/*
 * Reacts to three membership-list events for MembershipListFragment, chosen by type. Type 0 opens
 * the details screen for a chosen Membership. Type 1 asks the user to confirm activating one. Any
 * other value opens the price list when a Boolean arrives. Navigation goes through
 * HostActivityBuilder: if the fragment is already added, it only logs; inside a HostActivity it
 * adds the fragment directly; otherwise it starts a new HostActivity with the bundle in the
 * intent. Every handled event ends with resetEvents on the profile view model. Null values return
 * at once, with no navigation and no reset.
 */
package app.membership3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.nfg.wpushkinsky.R;

import hammer.system.onsport.navigation.HostActivity;

import kotlin.jvm.internal.Intrinsics;

import util.PriceFormatter;

import app.dialog.MessageDialogFragment;

import app.model.Membership;

import app.feedback.ActionClickListener;

import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;

public final class MembershipObserver implements Observer {
    public final int type;
    public final MembershipListFragment fragment;

    public MembershipObserver(MembershipListFragment membershipListFragment, int type) {
        this.type = type;
        this.fragment = membershipListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int type = this.type;
        MembershipListFragment membershipListFragment = this.fragment;
        switch (type) {
            case 0: {
                Membership membership = (Membership) obj;
                int index = MembershipListFragment.initialIndex;
                Intrinsics.checkNotNullParameter(membershipListFragment, "this$0");
                if (membership != null) {
                    FragmentActivity activity = membershipListFragment.getActivity();
                    if (activity != null) {
                        Bundle bundle = new Bundle();
                        // The membership travels as the JSON string from PriceFormatter.toJson
                        // under membership_data. The details screen has to parse it back from that
                        // string.
                        bundle.putString("membership_data", PriceFormatter.toJson(membership));
                        ProfileViewModel profileViewModel = membershipListFragment.viewModel;
                        if (profileViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The details screen gets the customer type under customer_type, but the
                        // price-list branch below uses customerType. Each receiving screen reads
                        // its own key.
                        bundle.putSerializable("customer_type", profileViewModel.customerType.getValue());
                        FragmentType fragmentType = FragmentType.MembershipAbout;
                        ActivityAnimation activityAnimation = ActivityAnimation.SlideInFromBottom;
                        Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", activityAnimation, "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                        // When this returns true, the screen counts as already open, so nothing is
                        // launched and only the error is logged.
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else {
                            Activity activity2 = activity;
                            // Inside a HostActivity, the fragment is added to the existing host
                            // with the bundle passed directly, and no new activity starts.
                            if (activity2 instanceof HostActivity) {
                                HostActivity.addFragment((HostActivity) activity2, fragmentType, bundle, false, false);
                            } else {
                                // Outside a host, the bundle and both visibility flags go into
                                // intent extras. Both flags are false, so the back button and
                                // action bar stay visible.
                                intent.putExtra("bundle", bundle);
                                intent.putExtra("hideBackButton", false);
                                intent.putExtra("hideActionBar", false);
                                activity2.startActivity(intent);
                            }
                        }
                    }
                    // The reset runs even when getActivity() returned null, so it happens whether
                    // or not a screen opened.
                    ProfileViewModel profileViewModel2 = membershipListFragment.viewModel;
                    if (profileViewModel2 != null) {
                        profileViewModel2.resetEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            case 1: {
                Membership membership2 = (Membership) obj;
                int index2 = MembershipListFragment.initialIndex;
                Intrinsics.checkNotNullParameter(membershipListFragment, "this$0");
                if (membership2 != null) {
                    String string = membershipListFragment.getString(R.string.membership_list_alert_activate_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.membe\u2026ist_alert_activate_title)");
                    // The dialog shows only the activation title string. What the OK button does
                    // is set by the listener assigned next.
                    MessageDialogFragment dialog = new MessageDialogFragment(string, null, true, null, 8);
                    // Type 2 of ActionClickListener gets the dialog, the fragment and this
                    // membership, so its handler knows which membership raised the prompt.
                    dialog.okClickListener = new ActionClickListener(dialog, membershipListFragment, membership2, 2);
                    // The child fragment manager ties the dialog to this fragment, where the tag
                    // activationDialog identifies it.
                    dialog.show(membershipListFragment.getChildFragmentManager(), "activationDialog");
                    // The reset happens as soon as the dialog is shown, before the user answers
                    // it.
                    ProfileViewModel profileViewModel3 = membershipListFragment.viewModel;
                    if (profileViewModel3 != null) {
                        profileViewModel3.resetEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            default: {
                Boolean bool = (Boolean) obj;
                int index3 = MembershipListFragment.initialIndex;
                Intrinsics.checkNotNullParameter(membershipListFragment, "this$0");
                // Only nullness is checked, so both true and false open the price list.
                if (bool != null) {
                    FragmentActivity activity3 = membershipListFragment.getActivity();
                    if (activity3 != null) {
                        Bundle bundle2 = new Bundle();
                        ProfileViewModel profileViewModel4 = membershipListFragment.viewModel;
                        if (profileViewModel4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The customer type is the view model's current LiveData value, which is
                        // null if nothing has set it yet.
                        bundle2.putSerializable("customerType", profileViewModel4.customerType.getValue());
                        FragmentType fragmentType2 = FragmentType.MembershipPriceList;
                        ActivityAnimation activityAnimation2 = ActivityAnimation.SlideInFromBottom;
                        Intent intent2 = HostActivityBuilder.hostIntent(fragmentType2, "fragmentType", activityAnimation2, "activityAnimation", activity3, HostActivity.class, "fragmentType", fragmentType2);
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent2, "activityAnimation", activityAnimation2, fragmentType2)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity3 instanceof HostActivity) {
                            HostActivity.addFragment((HostActivity) activity3, fragmentType2, bundle2, false, false);
                        } else {
                            intent2.putExtra("bundle", bundle2);
                            intent2.putExtra("hideBackButton", false);
                            intent2.putExtra("hideActionBar", false);
                            activity3.startActivity(intent2);
                        }
                    }
                    ProfileViewModel profileViewModel5 = membershipListFragment.viewModel;
                    if (profileViewModel5 != null) {
                        profileViewModel5.resetEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
        }
    }
}
