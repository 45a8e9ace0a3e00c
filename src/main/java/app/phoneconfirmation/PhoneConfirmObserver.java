/*
 * Reacts to view model values for PhoneConfirmationFragment, and kind chooses the body. Kind 0
 * takes a Boolean and starts the Play services SMS retriever when it is true. Kind 1 takes the
 * confirmed flag and, when it is true, sets the activity result, finishes the activity and clears
 * state. Any other kind takes a FragmentType and opens that screen. The last two bodies call
 * clearState, which sets confirmed to false and fragmentType to null, and these are exactly the
 * values for which the bodies do nothing.
 */
package app.phoneconfirmation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;

import hammer.system.onsport.navigation.HostActivity;

import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;


public final class PhoneConfirmObserver implements Observer {
    // Selects which of the observer bodies below runs
    public final int kind;
    public final PhoneConfirmationFragment owner;

    public PhoneConfirmObserver(PhoneConfirmationFragment owner, int kind) {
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
                Boolean bool = (Boolean)object;
                int INITIAL_FLAG = PhoneConfirmationFragment.INITIAL_FLAG;

                if (bool != null && bool.booleanValue()) {
                    FragmentActivity activity = this_run.getActivity();
                    if (activity != null) {
                        // Starting the retriever only begins listening. The task yields no code,
                        // and its listeners just log whether the start succeeded or failed.
                        SmsRetrieverClient client = SmsRetriever.getClient(activity);
                        Task<Void> task = client.startSmsRetriever();
                        task.addOnSuccessListener(unused -> Log.d("PhoneConfirmObserver", "SMS retriever started"));
                        task.addOnFailureListener(e -> Log.e("PhoneConfirmObserver", "SMS retriever failed", e));
                    }
                }
                break;
            case 1:

                Boolean confirmed = (Boolean)object;
                int INITIAL_FLAG1 = PhoneConfirmationFragment.INITIAL_FLAG;

                // clearState below sets confirmed back to false, so this body does not run again
                // for the same confirmation.
                if (confirmed) {
                    Activity activity1 = this_run.getActivity();
                    if (activity1 != null) {
                        activity1.setResult(-1);
                    }

                    Activity activity2 = this_run.getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                    }

                    PhoneConfirmationViewModel viewModel = this_run.viewModel;
                    viewModel.clearState();
                }
                break;
            default:

                FragmentType type2 = (FragmentType)object;
                int INITIAL_FLAG2 = PhoneConfirmationFragment.INITIAL_FLAG;

                // A null type, which is what clearState sets, opens nothing. Inside a HostActivity
                // the screen is added as a fragment in place. From any other activity, a
                // HostActivity is started with the type as an extra, a null bundle and the back
                // button hidden. When putAnimationAndCheckAdded returns true, only an error is
                // logged.
                if (type2 != null) {
                    Activity activity4 = this_run.getActivity();
                    if (activity4 != null) {
                        ActivityAnimation animation = ActivityAnimation.SlideInFromBottom;
                        Intent intent = new Intent(activity4, HostActivity.class);
                        intent.putExtra("fragmentType", type2);

                        Bundle bundle = null;
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, type2)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else {
                            if (activity4 instanceof HostActivity) {
                                HostActivity.addFragment((HostActivity)activity4, type2, bundle, true, false);
                            } else {
                                intent.putExtra("bundle", bundle);
                                intent.putExtra("hideBackButton", true);
                                intent.putExtra("hideActionBar", false);
                                activity4.startActivity(intent);
                            }
                        }
                        // State is cleared even when the check above only logged an error, so the
                        // same type is not handled twice.
                        PhoneConfirmationViewModel viewModel2 = this_run.viewModel;
                        viewModel2.clearState();
                    }
                }
                break;
        }
    }
}
