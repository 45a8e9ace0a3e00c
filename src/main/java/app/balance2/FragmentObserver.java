/*
 * Bridges two kinds of LiveData emission to BalanceHistoryFragment, choosing by classId what to do
 * with each value. Branch 0 takes an emitted operation, opens a HistoryDetailsBottomSheet for it
 * through the fragment's child fragment manager, then clears the view model's summary. Every other
 * classId takes a list and posts it, together with the fragment, as a PostRunnable on the history
 * view.
 */
package app.balance2;

import androidx.lifecycle.Observer;

import app.callbacks.PostRunnable;

import app.binding.FragmentHistoryBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.model.FinancialHistoryOperation;

public final class FragmentObserver implements Observer {
    public final int classId;
    public final BalanceHistoryFragment fragment;

    public FragmentObserver(BalanceHistoryFragment balanceHistoryFragment, int i) {
        this.classId = i;
        this.fragment = balanceHistoryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.classId;
        BalanceHistoryFragment balanceHistoryFragment = this.fragment;
        // Branch 0 expects a FinancialHistoryOperation and every other classId expects an
        // ArrayList; the cast throws if the emitted value has another type.
        switch (i) {
            case 0:
                FinancialHistoryOperation financialHistoryOperation = (FinancialHistoryOperation) obj;
                int i2 = BalanceHistoryFragment.zero;
                Intrinsics.checkNotNullParameter(balanceHistoryFragment, "this$0");
                // Null emissions are skipped in both branches. Setting summary back to null after
                // showing the sheet leaves a value this branch skips.
                if (financialHistoryOperation != null) {
                    new HistoryDetailsBottomSheet(financialHistoryOperation).show(balanceHistoryFragment.getChildFragmentManager(), "BottomSheet");
                    BalanceHistoryViewModel balanceHistoryViewModel = balanceHistoryFragment.viewModel;
                    if (balanceHistoryViewModel != null) {
                        balanceHistoryViewModel.summary.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                ArrayList<Object> arrayList = (ArrayList) obj;
                int i3 = BalanceHistoryFragment.zero;
                Intrinsics.checkNotNullParameter(balanceHistoryFragment, "this$0");
                if (arrayList != null) {
                    FragmentHistoryBinding fragmentHistoryBinding = balanceHistoryFragment.binding;
                    if (fragmentHistoryBinding != null) {
                        // View.post defers the PostRunnable to the view's message queue instead of
                        // running it inside this callback. A binding that was never set throws
                        // here instead.
                        fragmentHistoryBinding.historyView.post(new PostRunnable(13, arrayList, balanceHistoryFragment));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
