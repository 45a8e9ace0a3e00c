/*
 * Keeps the profile screen of ProfileFragment in step with LiveData. Type 0 draws a UserProfile
 * into the binding, type 1 offers a dialog to call the contact's phone number, and any other type
 * opens the PersonalData screen. Types 1 and 2 act on any non-null Boolean, FALSE included, and
 * ignore only null. Type 1 calls clearErrors after every non-null update, while type 2 calls it
 * only when an activity is attached. The fragment's binding and viewModel must be set before
 * updates arrive, or an UninitializedPropertyAccessException is thrown.
 */
package profile;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.nfg.wpushkinsky.R;

import hammer.system.onsport.navigation.HostActivity;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ProfileBinding2;
import app.dialog.MessageDialogFragment;
import app.feedback.ActionClickListener;
import app.model.AvailableSection;
import app.model.UserProfile;
import app.models.time.ProfileImageLoader;
import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;

/**
 * The type, fixed at construction, decides the expected value class: UserProfile for type 0,
 * Boolean for the others.
 */
public final class ProfileDetailsObserver implements Observer<Object> {
    // Selects which of the fragment's observers this instance acts as.
    public final int type;

    /**
     * Fragment whose binding, viewModel, context and child fragment manager the branches use at
     * update time.
     */
    public final ProfileFragment fragment;

    public ProfileDetailsObserver(ProfileFragment profileFragment, int type) {
        this.type = type;
        this.fragment = profileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        ProfileFragment profileFragment = this.fragment;
        switch (type) {
            case 0:
                // A null profile returns at once and leaves every view as it was.
                UserProfile userProfile = (UserProfile) obj;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                if (userProfile != null) {
                    com.bumptech.glide.request.BaseRequestOptions errorOptions = new com.bumptech.glide.request.RequestOptions().error(R.drawable.ic_photo_empty);
                    Intrinsics.checkNotNullExpressionValue(errorOptions, "RequestOptions().error(R.drawable.ic_photo_empty)");
                    com.bumptech.glide.request.RequestOptions requestOptions = (com.bumptech.glide.request.RequestOptions) errorOptions;
                    ProfileBinding2 profileBinding = profileFragment.binding;
                    if (profileBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The manager photo comes from the contact info's photo URL, and
                    // loadProfileImage receives null when there is no contact info.
                    ImageView imageView = profileBinding.managerPhoto;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.managerPhoto");
                    UserProfile contactInfo = userProfile.getContactInfo();
                    ProfileImageLoader.loadProfileImage(imageView, contactInfo != null ? contactInfo.getPhotoUrl() : null);
                    if (profileBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The user's own photo comes straight from the profile.
                    ImageView imageView2 = profileBinding.photo;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "binding.photo");
                    ProfileImageLoader.loadProfileImage(imageView2, userProfile.getPhotoUrl());
                    // An explicit TRUE shows smsCheck and an explicit FALSE hides it. Null leaves
                    // it as it was.
                    if (Intrinsics.areEqual(userProfile.isSmsSubscribed(), Boolean.TRUE)) {
                        if (profileBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // An explicit TRUE both shows the checkmark and sets its icon, so a view
                        // hidden by an earlier FALSE comes back.
                        profileBinding.smsCheck.setVisibility(View.VISIBLE);
                        if (profileBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // requireContext throws IllegalStateException if the fragment is no longer
                        // attached, so this update must arrive while it is.
                        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(profileFragment.requireContext(), R.drawable.ic_ok_filled);
                        profileBinding.smsCheck.setImageDrawable(drawable);
                    } else if (Intrinsics.areEqual(userProfile.isSmsSubscribed(), Boolean.FALSE)) {
                        profileBinding.smsCheck.setVisibility(View.GONE);
                    }
                    // The same rule for newsletterCheck.
                    if (Intrinsics.areEqual(userProfile.getNewsletterConsent(), Boolean.TRUE)) {
                        if (profileBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        profileBinding.newsletterCheck.setVisibility(View.VISIBLE);
                        if (profileBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Both checkmarks use the same filled ok icon, reloaded from the context
                        // on each update.
                        Drawable drawable2 = androidx.core.content.ContextCompat.getDrawable(profileFragment.requireContext(), R.drawable.ic_ok_filled);
                        profileBinding.newsletterCheck.setImageDrawable(drawable2);
                    } else if (Intrinsics.areEqual(userProfile.getNewsletterConsent(), Boolean.FALSE)) {
                        profileBinding.newsletterCheck.setVisibility(View.GONE);
                    }
                    UserProfile contactInfo2 = userProfile.getContactInfo();
                    if ((contactInfo2 != null ? contactInfo2.getMembership() : null) != null && !Intrinsics.areEqual("sampleclub", "sampleclub")) {
                        ProfileViewModel profileViewModel = profileFragment.viewModel;
                        if (profileViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        ArrayList<AvailableSection> sections = profileViewModel.favoriteTeams.getValue();
                        if (sections == null || sections.contains(AvailableSection.personalManager)) {
                            if (profileBinding != null) {
                                profileBinding.personalManagerBlock.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else if (profileBinding != null) {
                            profileBinding.personalManagerBlock.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else if (profileBinding != null) {
                        profileBinding.personalManagerBlock.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // levelColor is treated as a colour resource id and resolved through
                    // ContextCompat.getColor, so a number that names no colour resource throws
                    // Resources.NotFoundException. With no level colour, the card keeps its
                    // current background.
                    Number levelColor = userProfile.getLevelColor();
                    if (levelColor != null) {
                        int intValue = levelColor.intValue();
                        if (profileBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        profileBinding.levelCard.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(profileFragment.requireContext(), intValue));
                    }
                    if (profileBinding != null) {
                        // ProfileClickListener type 2 sets darkMode to TRUE, and a fresh listener
                        // replaces the old one on every profile update.
                        profileBinding.levelCard.setOnClickListener(new ProfileClickListener(profileFragment, 2));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 1:
                // The cast accepts null; a non-Boolean value throws ClassCastException.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                if (bool != null) {
                    ProfileViewModel profileViewModel2 = profileFragment.viewModel;
                    if (profileViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The number is read from the view model's current profile, not from this
                    // update, so the Boolean only acts as a trigger.
                    UserProfile userProfile2 = (UserProfile) profileViewModel2.profile.getValue();
                    if (userProfile2 != null) {
                        UserProfile contactInfo3 = userProfile2.getContactInfo();
                        String phoneNumber = contactInfo3 != null ? contactInfo3.getPhone() : null;
                        // With no profile, no contact info or no phone, the dialog is skipped, but
                        // clearErrors below still runs.
                        if (phoneNumber != null) {
                            String string = profileFragment.getString(R.string.common_dial_phone_number);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.common_dial_phone_number)");
                            // The phone number fills the single argument of the localized
                            // common_dial_phone_number template.
                            String format = String.format(string, Arrays.copyOf(new Object[]{phoneNumber}, 1));
                            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                            MessageDialogFragment messageDialogFragment = new MessageDialogFragment(format, null, true, null, 10);
                            // ActionClickListener kind 7 is given the number, the fragment and the
                            // dialog itself as the OK action.
                            messageDialogFragment.okClickListener = new ActionClickListener(7, phoneNumber, profileFragment, messageDialogFragment);
                            // Showing the dialog through the child fragment manager ties it to
                            // this fragment, under the tag DialPhoneDialog.
                            messageDialogFragment.show(profileFragment.getChildFragmentManager(), "DialPhoneDialog");
                        }
                    }
                    ProfileViewModel profileViewModel3 = profileFragment.viewModel;
                    if (profileViewModel3 != null) {
                        // Runs after every non-null update of this type, whether or not a dialog
                        // was shown.
                        profileViewModel3.clearErrors();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            default:
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                if (bool2 != null) {
                    // Without an attached activity, the update is dropped with no navigation.
                    FragmentActivity activity = profileFragment.getActivity();
                    if (activity != null) {
                        FragmentType fragmentType = FragmentType.PersonalData;
                        ActivityAnimation animation = ActivityAnimation.SlideInFromBottom;
                        // The intent for HostActivity is built from the PersonalData fragment type
                        // and a slide-in-from-bottom animation, with the extra keys passed in.
                        Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", animation,
                                "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                        // A true result only logs an error and opens nothing. Inside a
                        // HostActivity, the PersonalData fragment is added to it with no
                        // arguments. Any other activity gets a new HostActivity with a null bundle
                        // and both flags false.
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            HostActivity.addFragment((HostActivity) activity, fragmentType, null, false, false);
                        } else {
                            // Casting null to Bundle picks the Bundle overload of putExtra, so the
                            // extra is stored as a null Bundle.
                            intent.putExtra("bundle", (Bundle) null);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                        ProfileViewModel profileViewModel4 = profileFragment.viewModel;
                        if (profileViewModel4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // clearErrors runs after any of the three outcomes, including the logged
                        // one.
                        profileViewModel4.clearErrors();
                    }
                    return;
                }
                return;
        }
    }
}
