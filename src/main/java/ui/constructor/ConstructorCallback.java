/*
 * Network callback that writes request results into ConstructorViewModel's live data, choosing by
 * the kind fixed at construction. Kind 0 treats a success as the list of price items, stores it
 * and starts LoadItemsCoroutine to pick the items for the current step. Any other kind treats a
 * success as the selected plan. An error, whatever the kind, clears the order summary and reloads
 * the membership price.
 */
package ui.constructor;


import app.network.RequestError;
import app.network.ResultCallbacks;

import app.model.MembershipPriceItemInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ConstructorCallback implements ResultCallbacks.OnSuccess, ResultCallbacks.OnError {
    public final int kind;
    public final ConstructorViewModel viewModel;

    public ConstructorCallback(ConstructorViewModel constructorViewModel, int i) {
        this.kind = i;
        this.viewModel = constructorViewModel;
    }

    @Override // app.network.ResultCallbacks.OnError
    public final void onError(RequestError apiResponse2) {
        ConstructorViewModel constructorViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(constructorViewModel, "this$0");
        constructorViewModel.orderSummary.setValue(null);
        constructorViewModel.loadMembershipPrice();
    }

    @Override // app.network.ResultCallbacks.OnSuccess
    public final void onSuccess(Object obj) {
        // Kind 0 and everything else are the only two branches; kind 1 is what
        // PromoCodeTextWatcher passes.
        int i = this.kind;
        final ConstructorViewModel constructorViewModel = this.viewModel;
        switch (i) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(constructorViewModel, "this$0");
                constructorViewModel.priceItems.setValue(list);
                constructorViewModel.loading.set(false);
                // An empty list raises the refreshing flag; loading is cleared either way.
                if (list.isEmpty()) {
                    constructorViewModel.refreshing.set(true);
                }
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(constructorViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadItemsCoroutine(constructorViewModel, null));
                break;
            default:
                MembershipPriceItemInfo membershipPriceItem2 = (MembershipPriceItemInfo) obj;
                Intrinsics.checkNotNullParameter(constructorViewModel, "this$0");
                constructorViewModel.selectedPlan.setValue(membershipPriceItem2);
                break;
        }
    }
}
