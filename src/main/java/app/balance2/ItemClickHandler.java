/*
 * Click callback for a history row: it writes the clicked operation into the view model's summary
 * LiveData. FragmentObserver's branch 0 opens the details sheet when handed a non-null operation
 * and then sets summary back to null.
 */
package app.balance2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.FinancialHistoryOperation;

public final class ItemClickHandler extends Lambda<Unit> implements Function1<FinancialHistoryOperation, Unit> {
    public final BalanceHistoryFragment fragment;

    public ItemClickHandler(BalanceHistoryFragment balanceHistoryFragment) {
        super(1);
        this.fragment = balanceHistoryFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(FinancialHistoryOperation financialHistoryOperation) {
        Intrinsics.checkNotNullParameter(financialHistoryOperation, "it");
        BalanceHistoryViewModel balanceHistoryViewModel = this.fragment.viewModel;
        if (balanceHistoryViewModel != null) {
            // An uninitialised viewModel throws instead of dropping the click silently.
            balanceHistoryViewModel.summary.setValue(financialHistoryOperation);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
