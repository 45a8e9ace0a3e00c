/*
 * Handles clicks on MembershipAboutFragment views, with kind choosing the action. Kind 0 closes
 * the screen through the host activity's back handling. Any other kind sets the view model's
 * payment type to ServiceGift.
 */
package app.membership;

import android.view.View;

import androidx.activity.ComponentActivity;

import hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipAboutClickListener implements View.OnClickListener {
    public final MembershipAboutFragment fragment;
    /**
     * Set once in the constructor; 1 and every value other than 0 take the same ServiceGift path.
     */
    public final int kind;

    public MembershipAboutClickListener(MembershipAboutFragment membershipAboutFragment, int i) {
        this.kind = i;
        this.fragment = membershipAboutFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        MembershipAboutFragment membershipAboutFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = MembershipAboutFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(membershipAboutFragment, "this$0");
                // getActivity is null once the fragment is detached, and the click is then
                // ignored.
                ComponentActivity activity = membershipAboutFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 1:
                int i3 = MembershipAboutFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(membershipAboutFragment, "this$0");
                MembershipViewModel.PaymentMethod paymentMethod = MembershipViewModel.PaymentMethod.ServiceGift;
                MembershipViewModel membershipViewModel = membershipAboutFragment.viewModel;
                // viewModel must be set before a click arrives. Otherwise
                // throwUninitializedPropertyAccessException throws, so the following throw null is
                // never reached.
                if (membershipViewModel != null) {
                    Intrinsics.checkNotNullParameter(paymentMethod, "type");
                    // Replaces the current payment type and notifies active observers of
                    // paymentTypeLiveData. setValue needs the main thread, which click callbacks
                    // run on.
                    membershipViewModel.paymentTypeLiveData.setValue(paymentMethod);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            // Does exactly what kind 1 does and is reached for every kind other than 0 and 1.
            default:
                int i4 = MembershipAboutFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(membershipAboutFragment, "this$0");
                MembershipViewModel.PaymentMethod paymentMethod2 = MembershipViewModel.PaymentMethod.ServiceGift;
                MembershipViewModel membershipViewModel2 = membershipAboutFragment.viewModel;
                if (membershipViewModel2 != null) {
                    Intrinsics.checkNotNullParameter(paymentMethod2, "type");
                    membershipViewModel2.paymentTypeLiveData.setValue(paymentMethod2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
        }
    }
}
