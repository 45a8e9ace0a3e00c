package app.membership2;

import af.Unit;

import mf.Intrinsics;
import mf.Lambda;

import lf.Function0;

public final class FreezeAction extends Lambda implements Function0 {
    public final MembershipFreezeFragment fragment;

    public FreezeAction(MembershipFreezeFragment fragment) {
        this.fragment = fragment;
        super(0);
    }

    /**
     * Sends a freezing request with the current start and end dates. Throws NullPointerException
     * if the fragment has no viewModel yet.
     */
    @Override
    public final Object invoke() {
        MembershipFreezeViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.n("viewModel");
            throw null;
        }
        viewModel.submitFreezeAction(model.FreezeAction.freezing);
        return Unit.INSTANCE;
    }
}
