/*
 * Handles two kinds of click on the membership price list screen, chosen by the kind given at
 * construction: kind 0 sends a back press to the hosting activity, and any other kind switches the
 * view model's payment filter to Prepayment.
 */
package app.membership5;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class BackOrPrepaymentClickListener implements View.OnClickListener {

    public final MembershipPriceListFragment owner;
    /**
     * Selects the branch in onClick; only 0 is tested, and every other value takes the Prepayment
     * branch.
     */
    public final int kind;

    public BackOrPrepaymentClickListener(MembershipPriceListFragment fragment, int id) {
        kind = id;
        owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int backFlag = MembershipPriceListFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ComponentActivity activity = owner.getActivity();
                // A detached fragment has no activity, so the click is dropped.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;

            default:
                int prepaymentFlag = MembershipPriceListFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                MembershipPriceListViewModel viewModel = owner.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                MembershipPriceListViewModel.PaymentFilter state = MembershipPriceListViewModel.PaymentFilter.Prepayment;
                Intrinsics.checkNotNullParameter(state, "state");
                MutableLiveData paymentFilterLive = viewModel.paymentFilterLive;
                // LiveData notifies observers on every setValue, so the value is written only when
                // it differs; a second Prepayment click emits nothing.
                if (state != paymentFilterLive.getValue()) {
                    paymentFilterLive.setValue(state);
                }
                return;
        }
    }
}
