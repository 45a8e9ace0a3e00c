/*
 * Handles the reply to a request that returns an Auth. On success it clears loading and allows
 * resending, and when the reply carries a retry time it also disables the resend control and
 * starts an OtpCountDownTimer for that time. On failure it clears loading and the typed code and
 * posts the error text.
 */
package app.phoneconfirmation;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.model.Auth;

public final class CountdownRequestListener implements Response.Listener, Response.ErrorListener {
    public final PhoneConfirmationViewModel viewModel;

    public CountdownRequestListener(PhoneConfirmationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Object result) {
        Auth data = (Auth)result;
        PhoneConfirmationViewModel this_run = this.viewModel;

        this_run.loading.set(false);
        this_run.canResend.setValue(true);
        Number retryTime = data.getRetryTime();
        if (retryTime != null) {
            // Seconds become milliseconds for the timer: a retry time of 60 gives a 60000 ms
            // countdown that ticks once per second. Without a retry time, resendEnabled is left as
            // it was.
            int intValue = retryTime.intValue();
            this_run.resendEnabled.set(false);

            SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
            OtpCountDownTimer otpCountDownTimer = new OtpCountDownTimer(this_run, dateFormat, (long)(intValue * 1000));
            otpCountDownTimer.start();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        PhoneConfirmationViewModel this_run = this.viewModel;

        this_run.loading.set(false);
        this_run.otp.setValue("");
        this_run.postErrorMessage(error.getMessage());
    }
}
