package app.membership2;

import af.Unit;

import mf.Intrinsics;
import mf.Lambda;

import lf.Function0;

public final class UnfreezeAction extends Lambda implements Function0 {
    public final MembershipFreezeFragment fragment;

    public UnfreezeAction(MembershipFreezeFragment fragment) {
        this.fragment = fragment;
        super(0);
    }

    /**
     * Sends an unfreezing request with the current start and end dates. Throws
     * NullPointerException if the fragment's viewModel is unset.
     */
    @Override
    public final Object invoke() {
        MembershipFreezeViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.n("viewModel");
            throw null;
        }
        viewModel.submitFreezeAction(model.FreezeAction.unfreezing);
        return Unit.INSTANCE;
    }
}
