/*
 * Click listener for a MembershipAboutFragment that, for any kind value, records Card as the
 * selected payment type in the fragment's view model.
 */
package app.membership;

import android.view.View;

import hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipCardClickListener implements View.OnClickListener {
    public final MembershipAboutFragment fragment;
    /**
     * Only read by the switch in onClick; both branches do the same thing, so its value changes
     * nothing observable.
     */
    public final int kind;

    public MembershipCardClickListener(MembershipAboutFragment membershipAboutFragment, int i) {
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
                MembershipViewModel.PaymentMethod paymentMethod = MembershipViewModel.PaymentMethod.Card;
                // Read at click time, so viewModel must be set before a click arrives. If it is
                // not, throwUninitializedPropertyAccessException throws and throw null is never
                // reached.
                MembershipViewModel membershipViewModel = membershipAboutFragment.viewModel;
                if (membershipViewModel != null) {
                    Intrinsics.checkNotNullParameter(paymentMethod, "type");
                    // setValue replaces any earlier choice, such as ServiceGift set by
                    // MembershipAboutClickListener, and notifies active observers of
                    // paymentTypeLiveData.
                    membershipViewModel.paymentTypeLiveData.setValue(paymentMethod);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            // Reached for every kind other than 0 and repeats case 0 step for step.
            default:
                int i3 = MembershipAboutFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(membershipAboutFragment, "this$0");
                MembershipViewModel.PaymentMethod paymentMethod2 = MembershipViewModel.PaymentMethod.Card;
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
