/*
 * Observes the installment view model for a fragment, and kind chooses its role. Kind 0 watches
 * the chosen plan; any other kind watches the order-placed flag. A chosen plan's uid goes into the
 * fragment's order data, and the plan list is redrawn. A placed order opens the membership order
 * screen with that order data as JSON, and then resets the flag to null.
 */
package app.installment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.model.MembershipPriceInstallment;
import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;
import util.PriceFormatter;

import hammer.system.onsport.navigation.HostActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OrderObserver implements Observer {
    public final int kind;
    public final InstallmentFragment fragment;

    public OrderObserver(InstallmentFragment installmentFragment, int kind) {
        this.kind = kind;
        this.fragment = installmentFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        InstallmentFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                MembershipPriceInstallment installment = (MembershipPriceInstallment) obj;
                // Null values are ignored, so only an actual selection changes the order data.
                if (installment != null) {
                    fragment.orderData.setInstallmentId(installment.getUid());
                    fragment.getInstallmentAdapter().notifyDataSetChanged();
                }
                return;
            }
            default: {
                Boolean placed = (Boolean) obj;
                // Null is the reset value written at the end of this branch, so skipping it keeps
                // the reset from opening the screen again.
                if (placed != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderDataJson", PriceFormatter.toJson(fragment.orderData));
                        FragmentType fragmentType = FragmentType.MembershipOrder;
                        ActivityAnimation animation = ActivityAnimation.SlideInFromBottom;
                        Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", animation,
                                "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                        // When this returns true, the screen is not opened and only an error is
                        // logged.
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            HostActivity.addFragment((HostActivity) activity, fragmentType, bundle, false, false);
                        } else {
                            // In any other activity, the bundle and both visibility flags go as
                            // extras on the intent that starts a new host activity.
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                    }
                    // The reset runs even when the fragment has no activity. LiveData hands its
                    // latest value to new observers, so leaving the flag set could open the screen
                    // again when the observer is attached again.
                    MembershipViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        // Reading viewModel before it is assigned throws here; the following throw
                        // null is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.orderPlaced.setValue(null);
                }
                return;
            }
        }
    }
}
