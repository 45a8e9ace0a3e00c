package app.callbacks;

import android.app.Application;

import java.util.ArrayList;

import app.balance2.BalanceHistoryFragment;
import app.model.FinancialHistoryOperation;
import app.model.PaymentPreparation;
import app.model.PaymentStatusRequestObject;
import app.model.PaymentStatusResult;
import app.models.time.DateTime;
import app.payment.PaymentStatusCallback;
import app.payment.PaymentViewModel;
import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

/**
 * Work posted to the main thread, chosen by kind:
 * 13 - the operations list (first, newest first) is handed to the adapter of the history screen
 *      (second), each day's operations under a header of that day's date;
 * 15 - the payment (first, a PaymentPreparation) is checked: a PaymentStatus request for its uid
 *      goes out, and its answer goes to the payment view model (second) as PaymentStatusCallback's
 *      status check (ok closes the screen as paid, fail says so and asks the options again).
 */
public final class PostRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public PostRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 13: {
                BalanceHistoryFragment fragment = (BalanceHistoryFragment) second;
                ArrayList<Object> rows = new ArrayList<>();
                DateTime day = null;
                for (Object operation : (ArrayList<Object>) first) {
                    DateTime date = ((FinancialHistoryOperation) operation).getDate();
                    if (day == null || !day.isSameDay(date)) {
                        day = date;
                        rows.add(date);
                    }
                    rows.add(operation);
                }
                fragment.adapter.submitList(rows);
                return;
            }
            case 14: {
                // the notifications list (first) replaces the rows of the notification screen's adapter (second)
                app.notifications.NotificationListFragment fragment = (app.notifications.NotificationListFragment) second;
                fragment.adapter.setItems((ArrayList<app.model.NotificationItem>) first);
                return;
            }
            case 15: {
                PaymentPreparation info = (PaymentPreparation) first;
                PaymentViewModel viewModel = (PaymentViewModel) second;
                String uid = info.getUid();
                if (uid == null) {
                    viewModel.loading.set(false);
                    return;
                }
                Application application = viewModel.getApplication();
                ApiRequest<Object> request = new ApiRequest<>(application, RequestType.PaymentStatus,
                        PaymentStatusResult.class, new PaymentStatusRequestObject(uid),
                        new PaymentStatusCallback(viewModel, 3), viewModel.retryAction);
                App.AppStore.getRequestQueue().add(request);
                return;
            }
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
