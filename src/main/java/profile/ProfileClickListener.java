/*
 * Handles clicks on the profile screen of ProfileFragment. Type 0 goes back through the activity's
 * onBackPressed, type 1 toggles the SMS subscription and its checkmark, and any other type sets
 * the view model's darkMode to TRUE. Types 1 and 2 need the fragment's viewModel set, and type 1
 * also needs its binding, or an UninitializedPropertyAccessException is thrown.
 */
package profile;

import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ProfileBinding2;
import app.model.UserProfile;

public final class ProfileClickListener implements View.OnClickListener {
    // Selects which of the fragment's click handlers this instance acts as.
    public final int type;

    /**
     * Fragment whose activity, viewModel and binding the branches read at click time.
     */
    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment profileFragment, int type) {
        this.type = type;
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ProfileFragment profileFragment = this.fragment;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                ComponentActivity activity = profileFragment.getActivity();
                // With no activity attached, the click is ignored.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                ProfileViewModel profileViewModel = profileFragment.viewModel;
                if (profileViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                UserProfile userProfile = (UserProfile) profileViewModel.profile.getValue();
                // Only an explicit TRUE counts as subscribed. A missing profile, or a null or
                // FALSE flag, takes the subscribe path below.
                if (userProfile != null ? Intrinsics.areEqual(userProfile.isSmsSubscribed(), Boolean.TRUE) : false) {
                    profileViewModel.updateSubscription(ProfileViewModel.ContactType.sms, false);
                    ProfileBinding2 profileBinding = profileFragment.binding;
                    if (profileBinding != null) {
                        // The checkmark changes here at once, alongside the request to the view
                        // model, rather than being read back from the profile.
                        profileBinding.smsCheck.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                profileViewModel.updateSubscription(ProfileViewModel.ContactType.sms, true);
                ProfileBinding2 profileBinding2 = profileFragment.binding;
                if (profileBinding2 != null) {
                    profileBinding2.smsCheck.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                ProfileViewModel profileViewModel2 = profileFragment.viewModel;
                if (profileViewModel2 != null) {
                    // Each click sets TRUE, so this handler never turns dark mode off.
                    profileViewModel2.darkMode.setValue(Boolean.TRUE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
        }
    }
}
