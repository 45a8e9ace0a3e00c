/*
 * Reacts to two BalanceFragment streams, chosen by type. Type 0 stops the loading view's animation
 * once a non-null string arrives. Any other value opens the balance operation history screen when
 * a non-null Boolean arrives. Navigation works like HostActivityBuilder elsewhere: it logs if the
 * fragment is already added, adds the fragment inside a HostActivity, or otherwise starts a new
 * HostActivity. After navigating, the view model's showProgress and showError are set to null.
 */
package balance;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.binding.FragmentBalanceBinding;

import hammer.system.onsport.navigation.HostActivity;

import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceResultObserver implements Observer {
    public final int type;
    public final BalanceFragment owner;

    public BalanceResultObserver(BalanceFragment balanceFragment, int type) {
        this.type = type;
        this.owner = balanceFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int type = this.type;
        BalanceFragment balanceFragment = this.owner;
        switch (type) {
            case 0:
                final String it = (String) obj;
                int requestCode = BalanceFragment.NO_RESULT;
                Intrinsics.checkNotNullParameter(balanceFragment, "this$0");
                // The string's content is not used. Any non-null value clears the animation.
                if (it != null) {
                    FragmentBalanceBinding binding = balanceFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // clearAnimation only cancels the running animation. The view's visibility is
                    // not changed here.
                    binding.loadingView.clearAnimation();
                    break;
                }
                break;
            default:
                final Boolean it2 = (Boolean) obj;
                int requestCode2 = BalanceFragment.NO_RESULT;
                Intrinsics.checkNotNullParameter(balanceFragment, "this$0");
                // Both true and false open the history; only null is skipped.
                if (it2 != null) {
                    FragmentActivity activity = balanceFragment.getActivity();
                    if (activity != null) {
                        BalanceViewModel balanceViewModel = null;
                        FragmentType fragmentType = FragmentType.BalanceOperationHistory;
                        ActivityAnimation activityAnimation = ActivityAnimation.SlideInFromBottom;
                        Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", activityAnimation, "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            // No arguments are passed, so the history screen gets a null bundle on
                            // either path.
                            HostActivity.addFragment((HostActivity) activity, fragmentType, null, false, false);
                        } else {
                            intent.putExtra("bundle", (Bundle) null);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                        // The view model is read only after navigation, so if it is missing, the
                        // exception comes after the screen has already opened.
                        BalanceViewModel balanceViewModel2 = balanceFragment.viewModel;
                        if (balanceViewModel2 != null) {
                            balanceViewModel = balanceViewModel2;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Both LiveData values are set to null rather than false. This happens
                        // only when an activity was attached.
                        balanceViewModel.showProgress.setValue(null);
                        balanceViewModel.showError.setValue(null);
                        break;
                    }
                }
                break;
        }
    }
}
