/*
 * Success callback for ConstructorViewModel requests, choosing by kind. Kind 0 takes a promo-code
 * lookup result and any other kind a list of price groups. Both branches store the value in live
 * data and then call loadMembershipPrice, so the price is recomputed after every update.
 */
package ui.constructor;

import app.network.ResultCallbacks;

import kotlin.jvm.internal.Intrinsics;

import app.model.PromoCode;

import java.util.List;

public final class ResultCallback implements ResultCallbacks.OnSuccess {
    public final int kind;
    public final ConstructorViewModel viewModel;

    public ResultCallback(ConstructorViewModel constructorViewModel, int i) {
        this.kind = i;
        this.viewModel = constructorViewModel;
    }

    @Override // app.network.ResultCallbacks.OnSuccess
    public final void onSuccess(Object obj) {
        int i = this.kind;
        ConstructorViewModel constructorViewModel = this.viewModel;
        switch (i) {
            case 0:
                PromoCode promoCode = (PromoCode) obj;
                Intrinsics.checkNotNullParameter(constructorViewModel, "this$0");
                String id = promoCode.getId();
                // A code counts as found only when both id and seriesId are set. Otherwise the
                // summary is set to null, as if no code had been entered.
                if (id == null || promoCode.getSeriesId() == null) {
                    promoCode = null;
                }
                constructorViewModel.orderSummary.setValue(promoCode);
                constructorViewModel.loadMembershipPrice();
                break;
            default:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(constructorViewModel, "this$0");
                constructorViewModel.priceGroups.setValue(list);
                constructorViewModel.loadMembershipPrice();
                break;
        }
    }
}
