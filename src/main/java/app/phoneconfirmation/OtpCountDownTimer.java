/*
 * Counts down the resend wait. On each one-second tick it writes the remaining time as text into
 * countdownText, and when the wait ends it turns resendEnabled back on.
 */
package app.phoneconfirmation;

import android.os.CountDownTimer;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class OtpCountDownTimer extends CountDownTimer {
    public final PhoneConfirmationViewModel viewModel;
    public final SimpleDateFormat dateFormat;

    public OtpCountDownTimer(PhoneConfirmationViewModel viewModel, SimpleDateFormat dateFormat, long millis) {
        super(millis, 1000L);
        this.viewModel = viewModel;
        this.dateFormat = dateFormat;
    }

    @Override
    public void onFinish() {
        this.viewModel.resendEnabled.set(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The remaining milliseconds are formatted as a point in time with the pattern the caller
        // gave, such as mm:ss from CountdownRequestListener.
        Date date = new Date(millisUntilFinished);
        this.viewModel.countdownText.setValue(this.dateFormat.format(date));
    }
}
