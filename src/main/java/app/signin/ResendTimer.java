package app.signin;

import android.os.CountDownTimer;

import java.text.SimpleDateFormat;
import java.util.Date;

import signin.SignInViewModel;

/**
 * Counts down until a new code may be requested, showing the time left (mm:ss) as the button
 * title; at the end the button is enabled again with its default title.
 */
public final class ResendTimer extends CountDownTimer {
    private final SignInViewModel viewModel;
    private final SimpleDateFormat format;

    public ResendTimer(SignInViewModel viewModel, SimpleDateFormat format, long millis) {
        super(millis, 1000L);
        this.viewModel = viewModel;
        this.format = format;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        viewModel.getButtonTitle().setValue(viewModel.getDefaultButtonTitle() + " " + format.format(new Date(millisUntilFinished)));
    }

    @Override
    public void onFinish() {
        viewModel.getResendEnabled().set(false);
        viewModel.resetState();
    }
}
