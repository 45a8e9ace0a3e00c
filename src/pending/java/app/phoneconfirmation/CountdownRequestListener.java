package app.phoneconfirmation;

import i1.q;
import i1.v;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.model.Auth;

/**
 * Handles the resend response: k on success and c on failure. Both clear the loading flag first.
 */
public final class CountdownRequestListener implements q.b_2, q.a_2 {
    public final PhoneConfirmationViewModel viewModel;

    public CountdownRequestListener(PhoneConfirmationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void k(Object result) {
        Auth data = (Auth)result;
        PhoneConfirmationViewModel this_run = this.viewModel;

        this_run.loading.set(false);
        this_run.canResend.j(true);
        // retryTime is in seconds, so 90 gives a 90000 ms timer that first shows 01:30. Without
        // it, resend stays enabled.
        Number retryTime = data.getRetryTime();
        if (retryTime != null) {
            int intValue = retryTime.intValue();
            this_run.resendEnabled.set(false);

            SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
            OtpCountDownTimer otpCountDownTimer = new OtpCountDownTimer(this_run, dateFormat, (long)(intValue * 1000));
            otpCountDownTimer.start();
        }
    }

    @Override
    public void c(v error) {
        PhoneConfirmationViewModel this_run = this.viewModel;

        this_run.loading.set(false);
        // A failed request clears the entered code before the error is shown.
        this_run.otp.j("");
        this_run.postErrorMessage(error.getMessage());
    }
}
