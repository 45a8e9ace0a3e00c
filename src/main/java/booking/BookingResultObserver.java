/*
 * Observer for BookingFragment with two jobs chosen by $kind: kind 0 loads a list into the main
 * adapter, and any other kind opens the payment web screen for a received Payment. After a Payment
 * arrives, the view model's paymentResult is reset to null, the same value PaymentStateObserver
 * fills when a payment is created.
 */
package booking;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import util.PriceFormatter;

import hammer.system.onsport.screens.payment.PaymentWebViewActivity;

import java.util.ArrayList;

import app.model.Payment;

import kotlin.jvm.internal.Intrinsics;

public final class BookingResultObserver implements Observer {
    public final int $kind;
    public final BookingFragment this$0;

    public BookingResultObserver(BookingFragment bookingFragment, int i) {
        this.$kind = i;
        this.this$0 = bookingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.$kind;
        BookingFragment bookingFragment = this.this$0;
        switch (i) {
            case 0: {
                ArrayList list = (ArrayList) obj;
                int classInit = BookingFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(bookingFragment, "this$0");
                // A null list is ignored and the adapter keeps its current items.
                if (list != null) {
                    bookingFragment.adapter.setItems(list);
                    return;
                }
                return;
            }
            default: {
                Payment paymentData = (Payment) obj;
                int classInit = BookingFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(bookingFragment, "this$0");
                if (paymentData != null) {
                    FragmentActivity activity = bookingFragment.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, PaymentWebViewActivity.class);
                        // The payment reaches the web screen as the string from
                        // PriceFormatter.toJson, stored under paymentObject.
                        intent.putExtra("paymentObject", PriceFormatter.toJson(paymentData));
                        // The screen is started for a result, so its outcome returns to this
                        // fragment's onActivityResult with paymentRequestCode as the request code.
                        bookingFragment.startActivityForResult(intent, bookingFragment.paymentRequestCode);
                    }
                    // The reset runs even when no activity was attached and nothing was started.
                    BookingViewModel bookingViewModel = bookingFragment.viewModel;
                    if (bookingViewModel != null) {
                        bookingViewModel.paymentResult.setValue(null);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
            }
        }
    }
}
