/*
 * Turns the results of two kinds of network request into HomeViewModel state, with kind choosing
 * the branch. Kind 0 reads a NotificationCount into the unread flag, and every other kind reads a
 * list of Debt into an order request. onError serves all kinds and only clears the loading flag.
 * The default branch also clears loading itself, while kind 0 leaves loading untouched.
 */
package app.handlers;

import com.nfg.wpushkinsky.R;

import hammer.system.onsport.models.CustomerOrderRequestObject;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.model.Debt;
import app.model.NotificationCount;
import app.model.OrderService;
import app.model.SimpleData;

import app.network.RequestError;
import app.network.ResultCallbacks;

public final class BalanceListener implements ResultCallbacks.SuccessCallback, ResultCallbacks.ErrorCallback {
    /**
     * Chooses the onSuccess branch: 0 means a notification count, and any other value means a debt
     * list.
     */
    public final int kind;
    public final HomeViewModel viewModel;

    public BalanceListener(HomeViewModel homeViewModel, int kind) {
        this.kind = kind;
        this.viewModel = homeViewModel;
    }

    @Override
    public final void onError(RequestError apiResponse2) {
        HomeViewModel homeViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(homeViewModel, "this$0");
        homeViewModel.loading.set(false);
    }

    @Override
    public final void onSuccess(Object it) {
        int kind = this.kind;
        HomeViewModel homeViewModel = this.viewModel;
        switch (kind) {
            case 0:
                NotificationCount notificationCount = (NotificationCount) it;
                Intrinsics.checkNotNullParameter(homeViewModel, "this$0");
                Number quantity = notificationCount.getQuantity();
                // A null quantity leaves unreadNotifications as it was; otherwise a count such as
                // 3 sets it true and 0 sets it false.
                if (quantity != null) {
                    homeViewModel.unreadNotifications.setValue(quantity.intValue() > 0);
                    return;
                }
                return;
            default:
                ArrayList arrayList2 = (ArrayList) it;
                Intrinsics.checkNotNullParameter(homeViewModel, "this$0");
                homeViewModel.loading.set(false);
                // A null or empty list posts debt_payment_unavailable_error and sets no order
                // request.
                if (arrayList2 == null || arrayList2.isEmpty()) {
                    homeViewModel.postErrorMessage(homeViewModel.getApplication().getString(R.string.debt_payment_unavailable_error));
                    return;
                } else {
                    Intrinsics.checkNotNullExpressionValue(arrayList2, "it");
                    // collectionSizeOrDefault returns the list's own size here, so the new list is
                    // sized for one OrderService per Debt.
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                    Iterator iterator = arrayList2.iterator();
                    while (iterator.hasNext()) {
                        Debt debt = (Debt) iterator.next();
                        String docId = debt.getDocId();
                        app.model.ClientKind docType = debt.getDocTypeValue();
                        SimpleData customerObject = debt.getCustomerObject();
                        // A debt without a customer object still yields an OrderService, with a
                        // null customer uid.
                        arrayList3.add(new OrderService(docId, docType, customerObject != null ? customerObject.getUid() : null));
                    }
                    ArrayList arrayList4 = new ArrayList(arrayList3);
                    // Only the fourth constructor argument, the OrderService list, is filled;
                    // setting orderRequest hands the order to whatever observes it.
                    homeViewModel.orderRequest.setValue(new CustomerOrderRequestObject(null, null, null, arrayList4, null, null));
                    return;
                }
        }
    }
}
