/*
 * Reacts to LiveData values on behalf of an OrderFragment, with the int given at construction
 * picking the handler. Type 0 fills the fragment's price list adapter, but only with a non-empty
 * list. Any other type opens PaymentActivity with the CustomerOrderRequestObject as JSON, then
 * clears the view model's orderLiveData.
 */
package payment;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.screens.payment.PaymentActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import util.PriceFormatter;

public final class PaymentObserver implements Observer {
    public final int type;
    public final OrderFragment owner;

    public PaymentObserver(OrderFragment orderFragment, int i10) {
        this.type = i10;
        this.owner = orderFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                int i10 = OrderFragment.FLAG;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                boolean z4 = false;
                // z4 is true only for a list with items, and the double negation below lets only
                // that case through; null or empty leaves the adapter's current items in place.
                if (arrayList != null && !arrayList.isEmpty()) {
                    z4 = true;
                }
                if (!(!z4)) {
                    Intrinsics.checkNotNullExpressionValue(arrayList, "priceList");
                    this.owner.priceListAdapter.setItems(arrayList);
                    return;
                }
                return;
            default:
                CustomerOrderRequestObject customerOrderRequestObject = (CustomerOrderRequestObject) obj;
                int i11 = OrderFragment.FLAG;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                if (customerOrderRequestObject != null) {
                    OrderFragment orderFragment = this.owner;
                    FragmentActivity activity = orderFragment.getActivity();
                    // If the fragment is detached there is no activity, so nothing starts and
                    // orderLiveData keeps its value.
                    if (activity != null) {
                        Intent intent = new Intent(activity, PaymentActivity.class);
                        intent.putExtra("customerOrder", PriceFormatter.toJson(customerOrderRequestObject));
                        // Launching through the fragment with its requestCode sends the result
                        // back to this fragment.
                        orderFragment.startActivityForResult(intent, orderFragment.requestCode);
                        OrderViewModel orderViewModel = orderFragment.viewModel;
                        if (orderViewModel != null) {
                            // Resetting to null keeps the same order from reopening the payment
                            // screen when LiveData delivers its latest value again, for example on
                            // re-observation.
                            orderViewModel.orderLiveData.setValue(null);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
