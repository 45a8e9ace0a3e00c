/*
 * Success callback for BookingViewModel. Kind 0 takes the available payment methods and publishes
 * cards and fps. Any other kind publishes a created Payment to paymentResult, the value
 * BookingResultObserver clears after it opens the payment screen. Both branches set loading to
 * false first.
 */
package booking;

import app.model.Payment;
import app.model.PaymentMethods;

import app.network.ResultCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentStateObserver implements ResultCallbacks.SuccessCallback {
    public final int $kind;
    public final BookingViewModel this$0;

    public PaymentStateObserver(BookingViewModel bookingViewModel, int i) {
        this.$kind = i;
        this.this$0 = bookingViewModel;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.$kind;
        BookingViewModel bookingViewModel = this.this$0;
        switch (i) {
            case 0: {
                PaymentMethods paymentOptions = (PaymentMethods) obj;
                Intrinsics.checkNotNullParameter(bookingViewModel, "this$0");
                bookingViewModel.loading.set(false);
                // cards and fps both come from the same PaymentMethods object, so they update in
                // the same callback.
                bookingViewModel.cards.setValue(paymentOptions.getCards());
                bookingViewModel.fps.setValue(paymentOptions.getFps());
                return;
            }
            default: {
                Payment paymentData = (Payment) obj;
                Intrinsics.checkNotNullParameter(bookingViewModel, "this$0");
                bookingViewModel.loading.set(false);
                bookingViewModel.paymentResult.setValue(paymentData);
                return;
            }
        }
    }
}
