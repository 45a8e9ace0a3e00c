/*
 * Watches the history list scroll and requests the next page of operations from the server. It
 * reads loading state from the fragment's view model, and every access throws if that view model
 * was never set. When it loads, it marks showEmpty as true, appends a null entry to the
 * transactions list, and republishes that list. It then queues a FinancialHistory ApiRequest whose
 * cursor is built from the last loaded operation, with a MultiCallback bound to the view model and
 * the view model's retry action.
 */
package app.balance2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.MultiCallback;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.model.CurrentDoc;
import app.model.FinancialHistoryOperation;
import app.model.FinancialHistoryRequest;

public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final BalanceHistoryFragment fragment;
    public final LinearLayoutManager layoutManager;

    public InfiniteScrollListener(LinearLayoutManager linearLayoutManager, BalanceHistoryFragment balanceHistoryFragment) {
        this.layoutManager = linearLayoutManager;
        this.fragment = balanceHistoryFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, i, i2);
        int itemCount = this.layoutManager.getItemCount();
        int lastVisiblePosition = this.layoutManager.findLastVisibleItemPosition();
        BalanceHistoryFragment balanceHistoryFragment = this.fragment;
        BalanceHistoryViewModel viewModel = balanceHistoryFragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Nothing happens until a transactions list has been published.
        ArrayList<FinancialHistoryOperation> operations = viewModel.transactions.getValue();
        if (operations != null) {
            BalanceHistoryViewModel viewModel2 = balanceHistoryFragment.viewModel;
            if (viewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // showEmpty set to TRUE blocks a new load, and this method itself sets it to TRUE when
            // a load starts. A second scroll therefore cannot queue a duplicate request until
            // something else clears the flag.
            if (!Intrinsics.areEqual(viewModel2.showEmpty.getValue(), Boolean.TRUE)) {
                BalanceHistoryViewModel viewModel3 = balanceHistoryFragment.viewModel;
                if (viewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Load the next page when the end of the list comes within three items.
                if (Intrinsics.areEqual(viewModel3.isRefreshing.getValue(), Boolean.FALSE) && itemCount <= lastVisiblePosition + 3 && i2 > 0) {
                    // The cursor comes from the last entry. If the list is empty or ends in null,
                    // nothing is requested.
                    FinancialHistoryOperation financialHistoryOperation = kotlin.collections.CollectionsKt.lastOrNull(operations);
                    if (financialHistoryOperation != null) {
                        BalanceHistoryViewModel viewModel4 = balanceHistoryFragment.viewModel;
                        if (viewModel4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        viewModel4.showEmpty.setValue(Boolean.TRUE);
                        MutableLiveData<ArrayList<FinancialHistoryOperation>> mutableLiveData = viewModel4.transactions;
                        ArrayList<FinancialHistoryOperation> currentOperations = mutableLiveData.getValue();
                        if (currentOperations != null) {
                            // The null entry is added in place, and setValue with the same list
                            // object then notifies the observers of the change.
                            currentOperations.add(null);
                        }
                        mutableLiveData.setValue(mutableLiveData.getValue());
                        // The date, uid and object type of the oldest loaded operation identify
                        // where the next page should start.
                        FinancialHistoryRequest financialHistoryRequest = new FinancialHistoryRequest(new CurrentDoc(financialHistoryOperation.getDate(), financialHistoryOperation.getDoc().getUid(), financialHistoryOperation.getDoc().getObjectType()));
                        Type type = new BalanceOperationTypeToken().getType();
                        Application application = viewModel4.getApplication();
                        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                        RequestType requestType = RequestType.FinancialHistory;
                        Intrinsics.checkNotNullExpressionValue(type, "type");
                        App.AppStore.getRequestQueue().add(new ApiRequest(application, requestType, type, financialHistoryRequest, new MultiCallback(17, viewModel4), viewModel4.retryAction));
                    }
                }
            }
        }
    }
}
