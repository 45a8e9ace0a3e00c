/*
 * Reacts to values published for the More tab's screen, with each instance bound by kind to one
 * LiveData stream. The navigation, FAQ, under-construction and sign-in branches act only on a
 * non-null value. Each of them then calls clearState on the owner's viewModel, whether or not a
 * screen actually opened. The profile branch instead switches the fragment between its guest and
 * profile layouts, and for signed-in states it reloads the general cache and config. Every branch
 * reaches the fragment's viewModel, and the profile branch also reaches its binding, so both must
 * be initialized before any value arrives.
 */
package app.more;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;
import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.base.BaseViewModel;

import com.nfg.wpushkinsky.R;

import androidx.core.content.ContextCompat;

import app.binding.MoreBinding;

import app.dialog.MessageDialogFragment;

import app.valnedor.ClickDispatcher;

import hammer.system.onsport.navigation.HostActivity;

import kotlin.jvm.internal.Intrinsics;

import app.model.UserProfile;

import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;

/**
 * Navigation observer of the More tab; {@code kind} selects which LiveData value is handled:
 * 0 navigates, 1 opens the FAQ, 2 shows the under-construction dialog, 3 applies the profile, others open sign-in.
 */
public final class ProfileNavigationObserver implements Observer {
    public final int kind;
    public final MoreTabFragment owner;

    @Override
    public final void onChanged(Object obj) {
        // Stays null unless the profile branch finds a non-null auth status; that null is what
        // sends a missing profile or status to the signed-out view at the end.
        Unit unit = null;
        int i = this.kind;
        MoreTabFragment moreTabFragment = this.owner;
        if (i == 0) {
            FragmentType fragmentType = (FragmentType) obj;
            int flag = MoreTabFragment.DEFAULT_FLAG;
            // Throws if the observer was built without an owner; the same check opens every
            // branch.
            Intrinsics.checkNotNullParameter(moreTabFragment, "this$0");
            // A null value does nothing, so clearState is called only after a real navigation
            // request.
            if (fragmentType != null) {
                moreTabFragment.navigateTo(fragmentType);
                HomeViewModel homeViewModel = moreTabFragment.viewModel;
                if (homeViewModel != null) {
                    // Called after navigateTo has run; a missing viewModel throws
                    // UninitializedPropertyAccessException instead.
                    homeViewModel.clearState();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        } else if (i == 1) {
            Boolean bool = (Boolean) obj;
            int flag = MoreTabFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(moreTabFragment, "this$0");
            // Only nullness matters here; a false value opens the FAQ just as true does.
            if (bool != null) {
                FragmentActivity activity = moreTabFragment.getActivity();
                // Without an attached activity no screen opens.
                if (activity != null) {
                    FragmentType fragmentType = FragmentType.FaqSections;
                    ActivityAnimation activityAnimation = ActivityAnimation.SlideInFromBottom;
                    // Builds a HostActivity intent carrying the FAQ sections fragment type and the
                    // slide-in-from-bottom animation.
                    Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", activityAnimation,
                            "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                    // When this returns true, only an error is logged and no screen opens.
                    if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
                        Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                    } else if (activity instanceof HostActivity) {
                        HostActivity.addFragment((HostActivity) activity, fragmentType, null, false, false);
                    } else {
                        // Sets no bundle and false for both hide flags before starting a new
                        // HostActivity.
                        intent.putExtra("bundle", (Bundle) null);
                        intent.putExtra("hideBackButton", false);
                        intent.putExtra("hideActionBar", false);
                        // Starts the host activity without waiting for a result, unlike the
                        // sign-in branch.
                        activity.startActivity(intent);
                    }
                }
                // clearState runs for every non-null value, even when no activity was attached and
                // nothing opened.
                HomeViewModel homeViewModel = moreTabFragment.viewModel;
                if (homeViewModel != null) {
                    homeViewModel.clearState();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        } else if (i == 2) {
            Boolean bool = (Boolean) obj;
            int flag = MoreTabFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(moreTabFragment, "this$0");
            // As in the FAQ branch, any non-null Boolean shows the dialog, false included.
            if (bool != null) {
                String string = moreTabFragment.getString(R.string.common_under_construction);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.common_under_construction)");
                // The dialog is shown through the child fragment manager under the tag
                // underConstructionDialog, so it belongs to this fragment rather than to the
                // activity.
                new MessageDialogFragment(string, null, false, null, 14).show(moreTabFragment.getChildFragmentManager(), "underConstructionDialog");
                HomeViewModel homeViewModel = moreTabFragment.viewModel;
                if (homeViewModel != null) {
                    homeViewModel.clearState();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        } else if (i == 3) {
            UserProfile userProfile = (UserProfile) obj;
            int flag = MoreTabFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(moreTabFragment, "this$0");
            // Example: a profile whose status is unauthorized shows the signed-out view through
            // the switch and sets unit, so the fallback below does not show it a second time.
            if (userProfile != null) {
                // getAuthStatus may return null; that skips the switch and leaves unit null.
                UserProfile.AuthStatus status = userProfile.getAuthStatus();
                if (status != null) {
                    // Statuses other than the three named cases match default and change nothing,
                    // yet they still set unit, so they do not fall back to the signed-out view.
                    switch (status) {
                        case unauthorized:
                            moreTabFragment.showUnauthorizedState();
                            break;
                        case missingPersonalData:
                        case active:
                            {
                                // Signed-in profiles and profiles missing personal data get the
                                // same treatment: a data reload, the profile header and the
                                // nickname.
                                HomeViewModel homeViewModel = moreTabFragment.viewModel;
                                if (homeViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                // Reloads in the same order as pull-to-refresh in
                                // ProfileCallbacks: general cache first, then config.
                                homeViewModel.loadGeneralCache();
                                homeViewModel = moreTabFragment.viewModel;
                                if (homeViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                homeViewModel.loadConfig();
                                // binding is re-read and null-checked before each view access; a
                                // missing binding throws UninitializedPropertyAccessException.
                                MoreBinding binding = moreTabFragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // View.GONE removes the guest views from layout; View.VISIBLE shows
                                // the profile header.
                                binding.guestHeader.setVisibility(View.GONE);
                                binding = moreTabFragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.guestMenu.setVisibility(View.GONE);
                                binding = moreTabFragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.profileHeader.setVisibility(View.VISIBLE);
                                // The HomeViewModel field is read as its BaseViewModel type to
                                // reach appConfig.
                                BaseViewModel baseViewModel = moreTabFragment.viewModel;
                                if (baseViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                // The nickname comes from appConfig.getValue(), not from the profile
                                // passed in, so the two can differ. With no profile there or no
                                // nickname, the name, its colour and its click listener keep their
                                // previous state.
                                UserProfile currentProfile = baseViewModel.appConfig.getValue();
                                if (currentProfile != null) {
                                    String nickname = currentProfile.getNickname();
                                    if (nickname != null) {
                                        binding = moreTabFragment.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        binding.tvNickname.setText(nickname);
                                        binding = moreTabFragment.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Context requireContext = moreTabFragment.requireContext();
                                        baseViewModel = moreTabFragment.viewModel;
                                        if (baseViewModel == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                            throw null;
                                        }
                                        UserProfile colorProfile = baseViewModel.appConfig.getValue();
                                        Integer nicknameColor;
                                        int colorRes;
                                        // getNicknameColor is used as a colour resource id and
                                        // resolved with ContextCompat.getColor; with no profile or
                                        // no colour, R.color.black is used instead.
                                        if (colorProfile != null && (nicknameColor = colorProfile.getNicknameColor()) != null) {
                                            colorRes = nicknameColor;
                                        } else {
                                            colorRes = R.color.black;
                                        }
                                        int color = ContextCompat.getColor(requireContext, colorRes);
                                        binding.tvNickname.setTextColor(color);
                                        binding = moreTabFragment.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // Each profile update attaches a new ClickDispatcher,
                                        // which replaces any listener set by an earlier update.
                                        ClickDispatcher clickDispatcher = new ClickDispatcher(5, moreTabFragment);
                                        binding.tvNickname.setOnClickListener(clickDispatcher);
                                    }
                                }
                                break;
                            }
                        default:
                            break;
                    }
                    unit = Unit.INSTANCE;
                }
            }
            // No profile or no auth status falls back to the signed-out state.
            if (unit == null) {
                moreTabFragment.showUnauthorizedState();
            }
        } else {
            Boolean bool = (Boolean) obj;
            int flag = MoreTabFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(moreTabFragment, "this$0");
            // Any non-null Boolean starts sign-in, whatever its value; clearState then runs even
            // when no activity is attached.
            if (bool != null) {
                FragmentActivity activity = moreTabFragment.getActivity();
                if (activity != null) {
                    FragmentType fragmentType = FragmentType.SignIn;
                    ActivityAnimation activityAnimation = ActivityAnimation.SlideInFromBottom;
                    Class<HostActivity> hostActivityClass = HostActivity.class;
                    // The launch goes through the activity rather than the fragment, so the result
                    // is delivered to the activity's onActivityResult under paymentRequestCode.
                    ComponentActivity componentActivity = activity;
                    Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", activityAnimation,
                            "activityAnimation", activity, hostActivityClass, "fragmentType", fragmentType);
                    // When this returns true, only an error is logged. Otherwise, unlike the FAQ
                    // branch, a new activity is always started, even from inside a HostActivity.
                    if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
                        Log.e("HostActivityBuilder", "launchForResult: Fragment already added. Need fix.");
                    } else {
                        intent.putExtra("bundle", (Bundle) null);
                        intent.putExtra("hideBackButton", false);
                        intent.putExtra("hideActionBar", false);
                        componentActivity.startActivityForResult(intent, moreTabFragment.paymentRequestCode);
                    }
                }
                HomeViewModel homeViewModel = moreTabFragment.viewModel;
                if (homeViewModel != null) {
                    homeViewModel.clearState();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
    }

    /**
     * kind chooses the branch for the instance's lifetime; a value of a type other than the one
     * that branch casts to fails with ClassCastException.
     */
    public ProfileNavigationObserver(MoreTabFragment moreTabFragment, int kind) {
        this.kind = kind;
        this.owner = moreTabFragment;
    }
}
