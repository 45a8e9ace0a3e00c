/*
 * The suspend-lambda body launched by PageScrollListener in the view model's scope. The coroutine
 * machinery calls create to get a fresh instance bound to a continuation, invoke runs create and
 * then invokeSuspend, and invokeSuspend sets selectedLoyalty.
 */
package app.loyalty;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import app.model.LoyaltyLevel;

import kotlinx.coroutines.CoroutineScope;

// Coroutine body of LoyaltyViewModel.setLoyalty: publishes the chosen loyalty level.
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "hammer.system.onsport.screens.loyalty.LoyaltyViewModel$setLoyalty$1", f = "LoyaltyViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetLoyaltyJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // The view model and level are fixed per job, and every copy made by create reuses them.
    public final LoyaltyViewModel viewModel;
    public final LoyaltyLevel loyalty;

    public SetLoyaltyJob(LoyaltyViewModel loyaltyViewModel, LoyaltyLevel loyaltyLevel, kotlin.coroutines.Continuation<? super SetLoyaltyJob> continuation) {
        // Arity 2 matches the scope-and-continuation shape of Function2.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = loyaltyViewModel;
        this.loyalty = loyaltyLevel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SetLoyaltyJob(this.viewModel, this.loyalty, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Makes a fresh job for the given continuation and runs it at once with Unit as the
        // resumed result.
        return ((SetLoyaltyJob) (Object) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure. Otherwise the level is set in one step with
        // no suspension point, so the job finishes on its first run.
        ResultKt.throwOnFailure(result);
        this.viewModel.selectedLoyalty.setValue(this.loyalty);
        return kotlin.Unit.INSTANCE;
    }
}
