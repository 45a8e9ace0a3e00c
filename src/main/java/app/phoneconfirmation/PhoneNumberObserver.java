/*
 * Drives PhoneConfirmationFragment's views and navigation from view model values, and kind chooses
 * the body. Kind 0 writes the info title with the phone number bolded and coloured. Kind 1 shows
 * or hides the message view depending on whether the text is empty. Any other kind takes the users
 * list JSON and opens the account selection screen with the number and the list in a bundle. That
 * last body ends with clearState, which puts null into message, and its null check makes that
 * value a no-op.
 */
package app.phoneconfirmation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.binding.PhoneConfirmationBinding;

import com.nfg.wpushkinsky.R;

import hammer.system.onsport.navigation.HostActivity;

import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;

public final class PhoneNumberObserver implements Observer {
    // Selects which of the observer bodies below runs
    public final int kind;
    public final PhoneConfirmationFragment owner;

    public PhoneNumberObserver(PhoneConfirmationFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object data) {
        Object object = data;
        int kind = this.kind;
        PhoneConfirmationFragment this_run = this.owner;
        switch (kind) {
            case 0:

                String phoneNumber = (String)object;
                int INITIAL_FLAG = PhoneConfirmationFragment.INITIAL_FLAG;

                String string = this_run.getString(R.string.phone_confirmation_confirmation_info_title, phoneNumber);
                // Bold and colour the phone number, which starts at offset 9 of the title
                SpannableString spannable = new SpannableString(string);
                // The span ends at phoneNumber.length() + 9, so it covers just the number: for a
                // 12-character number it spans offsets 9 to 21. This relies on the localized title
                // placing the number at offset 9.
                spannable.setSpan(new StyleSpan(1), 9, phoneNumber.length() + 9, 33);
                Context context = this_run.requireContext();

                spannable.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, R.color.dark)), 9, phoneNumber.length() + 9, 33);
                PhoneConfirmationBinding binding = this_run.binding;
                binding.infoTitle.setText(spannable, TextView.BufferType.SPANNABLE);
                break;
            case 1:

                String message = (String)object;
                int INITIAL_FLAG1 = PhoneConfirmationFragment.INITIAL_FLAG;

                PhoneConfirmationBinding binding1 = this_run.binding;
                boolean isNullOrEmpty = message == null || message.length() == 0;
                // A null or empty message removes the view from the layout instead of leaving a
                // blank gap.
                binding1.messageView.setVisibility(isNullOrEmpty ? View.GONE : View.VISIBLE);
                break;
            default:

                String usersJson = (String)object;
                int INITIAL_FLAG2 = PhoneConfirmationFragment.INITIAL_FLAG;

                if (usersJson != null) {
                    FragmentActivity activity4 = this_run.getActivity();
                    if (activity4 != null) {
                        Bundle bundle = new Bundle();
                        PhoneConfirmationViewModel viewModel3 = this_run.viewModel;
                        bundle.putString("phoneNumber", viewModel3.phoneNumber);
                        bundle.putString("user_list_json", usersJson);

                        FragmentType type = FragmentType.AccountSelect;
                        ActivityAnimation animation = ActivityAnimation.SlideInFromBottom;
                        // Only the path that starts a new activity attaches the bundle to the
                        // intent; inside a HostActivity, the bundle goes straight to addFragment.
                        Intent intent = HostActivityBuilder.hostIntent(type, "fragmentType", animation,
                                "activityAnimation", activity4, HostActivity.class, "fragmentType", type);

                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, type)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else {
                            // Unlike the screen PhoneConfirmObserver opens, this one keeps the
                            // back button: hideBackButton is false here, and the matching
                            // addFragment flag is false too.
                            if (activity4 instanceof HostActivity) {
                                HostActivity.addFragment((HostActivity)activity4, type, bundle, false, false);
                            } else {
                                intent.putExtra("bundle", bundle);
                                intent.putExtra("hideBackButton", false);
                                intent.putExtra("hideActionBar", false);
                                activity4.startActivity(intent);
                            }
                        }
                        // clearState runs even when the check above only logged an error. It sets
                        // message to null, so a later delivery reaches this body as null and opens
                        // nothing.
                        PhoneConfirmationViewModel viewModel4 = this_run.viewModel;
                        viewModel4.clearState();
                    }
                }
                break;
        }
    }
}
