/*
 * Handles values emitted to HomeFragment observers, with one instance per observed stream and the
 * stored caseId choosing the branch in onChanged. Every branch except caseId 4 returns at once on
 * null. Otherwise it acts on the fragment or its host activity and then calls clearEvents on the
 * fragment's view model. Navigation branches build a HostActivity intent through
 * HostActivityBuilder. A true putAnimationAndCheckAdded result only logs; otherwise the screen is
 * added to a running HostActivity or a new one is started. The sign-in branch always starts a new
 * one for a result.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.userActivity.UserActivityActivity;

import kotlin.jvm.internal.Intrinsics;

import app.model.EventRequestObject;

import util.PriceFormatter;

import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;

// Handles the HomeFragment observations; caseId selects which one this instance serves.
public final class ObserverDispatcher implements Observer {
    /**
     * Fixed at construction. Values 0 through 7 select dedicated branches, and every other value,
     * negative included, falls to the default branch that opens ServicePackList.
     */
    public final int caseId;
    /**
     * The branches read this fragment's viewModel, activity, context, permission launcher and
     * request code when a value arrives, not when the instance is built.
     */
    public final HomeFragment fragment;

    public ObserverDispatcher(HomeFragment homeFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = homeFragment;
    }

    /**
     * Each branch casts obj to the type its stream carries: FragmentType for 0 and 5,
     * EventRequestObject for 1, and Boolean for the rest. An instance registered on a stream of
     * another type throws ClassCastException here.
     */
    @Override
    public final void onChanged(Object obj) {
        int caseId = this.caseId;
        HomeFragment homeFragment = this.fragment;
        switch (caseId) {
            case 0: {
                FragmentType fragmentType = (FragmentType) obj;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                // Throws NullPointerException if the constructor was given a null fragment; every
                // branch repeats this check before touching the fragment.
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // A null value returns without navigating and without calling clearEvents.
                if (fragmentType != null) {
                    // The fragment's own openHostFragment performs the navigation for whichever
                    // FragmentType arrived; caseId 5 does exactly the same.
                    homeFragment.openHostFragment(fragmentType);
                    HomeViewModel homeViewModel = homeFragment.viewModel;
                    if (homeViewModel != null) {
                        homeViewModel.clearEvents();
                        return;
                    } else {
                        // Throws UninitializedPropertyAccessException when viewModel is still
                        // null, after the navigation above has already run.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
            }
            case 1: {
                EventRequestObject eventRequestObject = (EventRequestObject) obj;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                if (eventRequestObject != null) {
                    // If the fragment is detached, getActivity is null and no screen opens, yet
                    // clearEvents below still runs for this value.
                    FragmentActivity activity = homeFragment.getActivity();
                    if (activity != null) {
                        Bundle bundle = new Bundle();
                        // This is the only branch that passes a non-null bundle: the event object
                        // goes as the string PriceFormatter.serialize makes, under key
                        // userActivity.
                        bundle.putString("userActivity", PriceFormatter.serialize(eventRequestObject));
                        FragmentType fragmentType = FragmentType.UserActivityDetails;
                        ActivityAnimation activityAnimation = ActivityAnimation.SlideInFromBottom;
                        Activity current = activity;
                        // Builds an intent for HostActivity carrying UserActivityDetails and the
                        // slide-in-from-bottom animation; each key string is passed alongside its
                        // value.
                        Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", activityAnimation,
                                "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                        // When this returns true nothing is opened and only a log line is written,
                        // but clearEvents below still runs.
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (current instanceof HostActivity) {
                            HostActivity.addFragment((HostActivity) current, fragmentType, bundle, false, false);
                        } else {
                            // Outside a HostActivity the bundle and both display flags travel as
                            // intent extras and a new HostActivity is started.
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            current.startActivity(intent);
                        }
                    }
                    HomeViewModel homeViewModel = homeFragment.viewModel;
                    if (homeViewModel != null) {
                        homeViewModel.clearEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            case 2: {
                Boolean bool = (Boolean) obj;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Only nullness is tested, so false opens the screen just as true does; the same
                // holds for caseIds 3, 6, 7 and the default branch.
                if (bool != null) {
                    FragmentActivity activity = homeFragment.getActivity();
                    if (activity != null) {
                        // Same launch flow as caseId 1, but for MembershipFreeze and with a null
                        // bundle in both paths.
                        FragmentType fragmentType = FragmentType.MembershipFreeze;
                        ActivityAnimation activityAnimation = ActivityAnimation.SlideInFromBottom;
                        Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", activityAnimation,
                                "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            HostActivity.addFragment((HostActivity) activity, fragmentType, null, false, false);
                        } else {
                            intent.putExtra("bundle", (Bundle) null);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                    }
                    HomeViewModel homeViewModel = homeFragment.viewModel;
                    if (homeViewModel != null) {
                        homeViewModel.clearEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
            }
            case 3: {
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                if (((Boolean) obj) != null) {
                    if (homeFragment.getActivity() != null) {
                        // Starts UserActivityActivity with a plain intent, bypassing
                        // HostActivityBuilder. requireContext is reached only after getActivity
                        // returned non-null.
                        homeFragment.startActivity(new Intent(homeFragment.requireContext(), UserActivityActivity.class));
                    }
                    HomeViewModel homeViewModel = homeFragment.viewModel;
                    if (homeViewModel != null) {
                        homeViewModel.clearEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
            }
            case 4: {
                Boolean bool = (Boolean) obj;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Unlike every other branch, a null value here throws NullPointerException instead
                // of returning.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // Only true launches the notification permission request. False does nothing, and
                // this branch never calls clearEvents in either case.
                if (bool.booleanValue()) {
                    homeFragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    return;
                }
                return;
            }
            case 5: {
                // Handled exactly like caseId 0, so two streams can lead to the same
                // openHostFragment call.
                FragmentType fragmentType = (FragmentType) obj;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                if (fragmentType != null) {
                    homeFragment.openHostFragment(fragmentType);
                    HomeViewModel homeViewModel = homeFragment.viewModel;
                    if (homeViewModel != null) {
                        homeViewModel.clearEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
            }
            case 6: {
                Boolean bool = (Boolean) obj;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                if (bool != null) {
                    FragmentActivity activity = homeFragment.getActivity();
                    if (activity != null) {
                        // Sign-in never reuses a running HostActivity; whenever the check below
                        // returns false, a new one is started for a result.
                        FragmentType fragmentType = FragmentType.SignIn;
                        ActivityAnimation activityAnimation = ActivityAnimation.SlideInFromBottom;
                        Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", activityAnimation,
                                "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launchForResult: Fragment already added. Need fix.");
                        } else {
                            intent.putExtra("bundle", (Bundle) null);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            // The request code comes from the fragment's permissionRequestCode.
                            // Because the call is made on the activity, the result is delivered to
                            // the activity, not to the fragment.
                            activity.startActivityForResult(intent, homeFragment.permissionRequestCode);
                        }
                    }
                    HomeViewModel homeViewModel = homeFragment.viewModel;
                    if (homeViewModel != null) {
                        homeViewModel.clearEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
            }
            case 7: {
                Boolean bool = (Boolean) obj;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                if (bool != null) {
                    FragmentActivity activity = homeFragment.getActivity();
                    if (activity != null) {
                        // Same flow as caseId 2, opening AboutChain with no bundle.
                        FragmentType fragmentType = FragmentType.AboutChain;
                        ActivityAnimation activityAnimation = ActivityAnimation.SlideInFromBottom;
                        Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", activityAnimation,
                                "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            HostActivity.addFragment((HostActivity) activity, fragmentType, null, false, false);
                        } else {
                            intent.putExtra("bundle", (Bundle) null);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                    }
                    HomeViewModel homeViewModel = homeFragment.viewModel;
                    if (homeViewModel != null) {
                        homeViewModel.clearEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
            }
            // Reached for any caseId outside 0 to 7; uses the caseId 2 flow to open
            // ServicePackList.
            default: {
                Boolean bool = (Boolean) obj;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                if (bool != null) {
                    FragmentActivity activity = homeFragment.getActivity();
                    if (activity != null) {
                        FragmentType fragmentType = FragmentType.ServicePackList;
                        ActivityAnimation activityAnimation = ActivityAnimation.SlideInFromBottom;
                        Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", activityAnimation,
                                "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            HostActivity.addFragment((HostActivity) activity, fragmentType, null, false, false);
                        } else {
                            intent.putExtra("bundle", (Bundle) null);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                    }
                    HomeViewModel homeViewModel = homeFragment.viewModel;
                    if (homeViewModel != null) {
                        homeViewModel.clearEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
            }
        }
    }
}
