/*
 * Click handler for PaymentActivity in which index chooses the action. 0 hands the click to the
 * back-pressed dispatcher. Any other value sets result code 5 and finishes the activity.
 */
package app.payment;

import android.view.View;

import hammer.system.onsport.screens.payment.PaymentActivity;

public final class PaymentClickListener implements View.OnClickListener {
    public final int index;
    public final PaymentActivity activity;

    public PaymentClickListener(PaymentActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                int i2 = PaymentActivity.DEFAULT_VALUE5;
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                i2 = PaymentActivity.DEFAULT_VALUE5;
                PaymentActivity paymentActivity = activity;
                // The result is set before finish so that the calling activity receives code 5.
                paymentActivity.setResult(5);
                activity.finish();
                break;
        }

    }
}
