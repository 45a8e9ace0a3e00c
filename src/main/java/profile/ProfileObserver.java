/*
 * Reacts to ProfileFragment's LiveData with one action per type. Type 0 finishes the host
 * activity, type 1 opens an email chooser addressed to the contact, and any other type opens the
 * Loyalty screen. Type 0 needs an explicit TRUE, while types 1 and 2 act on any non-null Boolean,
 * FALSE included. Only the Loyalty branch calls clearErrors afterwards, and only when an activity
 * is attached. The fragment's viewModel must be set before types 1 and 2 fire.
 */
package profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.nfg.wpushkinsky.R;

import hammer.system.onsport.navigation.HostActivity;

import kotlin.jvm.internal.Intrinsics;

import app.model.UserProfile;
import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;

public final class ProfileObserver implements Observer<Object> {
    // Selects which of the fragment's observers this instance acts as.
    public final int type;

    /**
     * Fragment whose activity and viewModel the branches use at update time.
     */
    public final ProfileFragment fragment;

    public ProfileObserver(ProfileFragment profileFragment, int type) {
        this.type = type;
        this.fragment = profileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        ProfileFragment profileFragment = this.fragment;
        switch (type) {
            case 0:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // FALSE and null both leave the activity open, and with no attached activity TRUE
                // does nothing either.
                if (bool != null && Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    Activity activity = profileFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                if (bool2 != null) {
                    ProfileViewModel profileViewModel = profileFragment.viewModel;
                    if (profileViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The address comes from the view model's current profile, so the Boolean only
                    // acts as a trigger. A missing profile, contact info or email returns without
                    // opening anything.
                    UserProfile userProfile = (UserProfile) profileViewModel.profile.getValue();
                    if (userProfile != null) {
                        UserProfile contactInfo = userProfile.getContactInfo();
                        String email = contactInfo != null ? contactInfo.getEmail() : null;
                        if (email != null) {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            String uri = "mailto:".concat(email);
                            intent.setType("message/rfc822");
                            intent.setData(Uri.parse(uri));
                            // A chooser titled with common_email_chooser_title lets the user pick
                            // the mail app each time.
                            profileFragment.startActivity(Intent.createChooser(intent, profileFragment.getString(R.string.common_email_chooser_title)));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                Boolean bool3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                if (bool3 != null) {
                    FragmentActivity activity2 = profileFragment.getActivity();
                    if (activity2 != null) {
                        FragmentType fragmentType = FragmentType.Loyalty;
                        ActivityAnimation animation = ActivityAnimation.SlideInFromBottom;
                        // The intent for HostActivity is built from the Loyalty fragment type and
                        // a slide-in-from-bottom animation, with the extra keys passed in.
                        Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", animation,
                                "activityAnimation", activity2, HostActivity.class, "fragmentType", fragmentType);
                        // A true result only logs an error and opens nothing. Inside a
                        // HostActivity, the Loyalty fragment is added to it with no arguments.
                        // From any other activity, a new HostActivity starts with a null bundle
                        // and both flags false.
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity2 instanceof HostActivity) {
                            HostActivity.addFragment((HostActivity) activity2, fragmentType, null, false, false);
                        } else {
                            intent.putExtra("bundle", (Bundle) null);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity2.startActivity(intent);
                        }
                        ProfileViewModel profileViewModel2 = profileFragment.viewModel;
                        if (profileViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Runs after any of the three outcomes above, the logged one included.
                        profileViewModel2.clearErrors();
                    }
                    return;
                }
                return;
        }
    }
}
