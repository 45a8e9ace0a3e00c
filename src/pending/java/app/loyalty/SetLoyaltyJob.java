package app.loyalty;

import a6.w_2;

import lf.p_2;

import app.model.LoyaltyLevel;

import yh.v;

// Coroutine body of LoyaltyViewModel.setLoyalty: publishes the chosen loyalty level.
@gf.e(c = "hammer.system.onsport.screens.loyalty.LoyaltyViewModel$setLoyalty$1", f = "LoyaltyViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetLoyaltyJob extends gf.h_2 implements p_2 {
    // The view model and level are fixed per job, and every copy made by b reuses them.
    public final LoyaltyViewModel viewModel;
    public final LoyaltyLevel loyalty;

    public SetLoyaltyJob(LoyaltyViewModel loyaltyViewModel, LoyaltyLevel loyaltyLevel, ef.d_2<? super SetLoyaltyJob> continuation) {
        super(2, (ef.d_2) continuation);
        this.viewModel = loyaltyViewModel;
        this.loyalty = loyaltyLevel;
    }

    // Each start gets a new job bound to the same view model and level.
    @Override
    public final ef.d_2<af.p_2> b(Object value, ef.d_2<?> continuation) {
        return (ef.d_2<af.p_2>) (ef.d_2) new SetLoyaltyJob(this.viewModel, this.loyalty, (ef.d_2) continuation);
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        return ((SetLoyaltyJob) (Object) this.b((v) scope, (ef.d_2) continuation)).n(af.p_2.a);
    }

    @Override
    public final Object n(Object result) {
        w_2.W1(result);
        // Posts the level captured when the job was made, even if the selected card has changed
        // since.
        this.viewModel.selectedLoyalty.j(this.loyalty);
        return af.p_2.a;
    }
}
