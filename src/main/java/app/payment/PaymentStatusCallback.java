/*
 * Handles four kinds of network response for a PaymentViewModel, chosen by the branch number given
 * at construction. Branches 0 and 1 publish a Payment as the final result or the preparation
 * result and end loading. Branch 2 turns a list of customer orders into a new preparation request
 * and sends it. Any other branch reacts to a payment status result: on fail it reports an error
 * and retries preparation, otherwise it raises the clear flag.
 */
package app.payment;

import com.nfg.wpushkinsky.R;

import hammer.system.onsport.models.PaymentPreparationRequestObject;

import app.network.ResultCallbacks;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.CustomerOrder;
import app.model.Payment;
import app.model.PaymentObject;
import app.model.PaymentStatusResult;
import app.model.ResultStatus;

public final class PaymentStatusCallback implements com.android.volley.Response.Listener<Object> {
    /**
     * Picks the expected response type: 0 and 1 expect a Payment, 2 an ArrayList of CustomerOrder,
     * and any other value a PaymentStatusResult. A mismatch fails at the cast.
     */
    public final int branch;
    public final PaymentViewModel owner;

    public PaymentStatusCallback(PaymentViewModel paymentViewModel, int i) {
        this.branch = i;
        this.owner = paymentViewModel;
    }

    @Override
    public final void onResponse(Object obj) {
        int i = this.branch;
        PaymentViewModel this$0 = this.owner;
        switch (i) {
            case 0:
                Payment payment = (Payment) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.loading.set(false);
                this$0.getFinalResult().setValue(payment);
                return;
            case 1:
                Payment payment2 = (Payment) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.loading.set(false);
                this$0.getPreparationResult().setValue(payment2);
                return;
            case 2:
                ArrayList it = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ArrayList arrayList = new ArrayList();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                Iterator it2 = it.iterator();
                while (it2.hasNext()) {
                    CustomerOrder customerOrder = (CustomerOrder) it2.next();
                    // Each order becomes a PaymentObject carrying its uid and uid type, with the
                    // third argument null. An empty order list yields a request with no objects.
                    arrayList.add(new PaymentObject(customerOrder.getUid(), customerOrder.getUidType(), null));
                }
                this$0.setPreparationRequest(new PaymentPreparationRequestObject(arrayList, null, null));
                this$0.requestPreparation();
                return;
            default:
                PaymentStatusResult paymentStatusResult = (PaymentStatusResult) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only fail takes the error path, and any other status, including ok, sets the
                // clear flag. Loading is ended in both cases.
                if (paymentStatusResult.getResult() == ResultStatus.fail) {
                    this$0.postErrorMessage(this$0.getApplication().getString(R.string.payment_status_request_error));
                    this$0.requestPreparation();
                } else {
                    this$0.getClearFlag().setValue(Boolean.TRUE);
                }
                this$0.loading.set(false);
                return;
        }
    }
}
