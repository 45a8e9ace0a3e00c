/*
 * One click listener serves two buttons, chosen by type. 0 goes back through the activity's
 * back-press dispatcher; any other value opens the Certificate screen with a slide-in-from-bottom
 * animation. The screen is either added to the current HostActivity or opened in a new one through
 * an intent. Nothing happens if the fragment has no activity.
 */
package app.membership6;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;

import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;

import hammer.system.onsport.navigation.HostActivity;

public final class NavClickListener implements View.OnClickListener
{
    public final MembershipFragment fragment;
    public final int type;

    public NavClickListener(MembershipFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        switch (type)
        {
            case 0:
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                    // onBackPressed runs the registered back callbacks and falls back to the
                    // activity's default back handling.
                    if (dispatcher != null)
                        dispatcher.onBackPressed();
                }
                break;
            default:
                FragmentActivity activity1 = fragment.getActivity();
                if (activity1 != null) {
                    FragmentType fragmentType = FragmentType.Certificate;
                    ActivityAnimation activityAnimation = ActivityAnimation.SlideInFromBottom;
                    Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", activityAnimation, "activityAnimation", activity1, HostActivity.class, "fragmentType", fragmentType);
                    // When this returns true, the screen is not opened and only an error is
                    // logged.
                    if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
                        Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                    }
                    else if (activity1 instanceof HostActivity)
                        HostActivity.addFragment((HostActivity) activity1, fragmentType, null, false, false);
                    else {
                        // When a new HostActivity is started, it gets no extra arguments bundle,
                        // and both the back button and the action bar are shown.
                        intent.putExtra("bundle", (Bundle) null);
                        intent.putExtra("hideBackButton", false);
                        intent.putExtra("hideActionBar", false);
                        activity1.startActivity(intent);
                    }
                }
                break;
        }
    }
}
