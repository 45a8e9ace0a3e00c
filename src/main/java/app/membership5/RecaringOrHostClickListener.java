/*
 * Handles two clicks on the membership price list screen, chosen by the kind given at
 * construction: kind 0 sets the view model's payment filter to Recaring, and any other kind opens
 * the Constructor screen sliding in from the bottom, either inside the current HostActivity or in
 * a new one.
 */
package app.membership5;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;
import hammer.system.onsport.navigation.HostActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RecaringOrHostClickListener implements View.OnClickListener {

    public final MembershipPriceListFragment owner;
    /**
     * Only 0 is tested in onClick; any other value opens the Constructor screen.
     */
    public final int kind;

    public RecaringOrHostClickListener(MembershipPriceListFragment fragment, int id) {
        kind = id;
        owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int recaringFlag = MembershipPriceListFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                MembershipPriceListViewModel viewModel = owner.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                MembershipPriceListViewModel.PaymentFilter state = MembershipPriceListViewModel.PaymentFilter.Recaring;
                Intrinsics.checkNotNullParameter(state, "state");
                MutableLiveData paymentFilterLive = viewModel.paymentFilterLive;
                // The filter is written only when it changes, since LiveData would notify
                // observers again even for an equal value.
                if (state != paymentFilterLive.getValue()) {
                    paymentFilterLive.setValue(state);
                }
                return;

            default:
                int hostFlag = MembershipPriceListFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                FragmentActivity activity = owner.getActivity();
                // Without an attached activity the click does nothing.
                if (activity != null) {
                    FragmentType type = FragmentType.Constructor;
                    ActivityAnimation animation = ActivityAnimation.SlideInFromBottom;
                    Intent intent = HostActivityBuilder.hostIntent(type, "fragmentType", animation, "activityAnimation",
                            activity, HostActivity.class, "fragmentType", type);
                    // A true result from the check stops here with a logged error, so nothing is
                    // opened.
                    if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, type)) {
                        Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        return;
                    }
                    if (activity instanceof HostActivity) {
                        // A HostActivity adds the screen to itself with no bundle; any other
                        // activity starts a new HostActivity with a null bundle extra and both
                        // visibility flags set to false.
                        HostActivity.addFragment((HostActivity) activity, type, null, false, false);
                        return;
                    }
                    intent.putExtra("bundle", (Bundle) null);
                    intent.putExtra("hideBackButton", false);
                    intent.putExtra("hideActionBar", false);
                    activity.startActivity(intent);
                }
        }
    }
}
