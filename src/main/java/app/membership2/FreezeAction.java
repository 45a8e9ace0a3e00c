/*
 * Callback that asks the fragment's MembershipFreezeViewModel to submit a freezing request; the
 * view model must already be assigned, or the call throws UninitializedPropertyAccessException.
 */
package app.membership2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FreezeAction extends Lambda implements Function0 {
    public final MembershipFreezeFragment fragment;

    public FreezeAction(MembershipFreezeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        MembershipFreezeViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            // Never reached; the call above always throws.
            throw null;
        }
        viewModel.submitFreezeAction(app.model.FreezeAction.freezing);
        return Unit.INSTANCE;
    }
}
