package app.feedback2;

import androidx.lifecycle.Observer;

import app.base.BaseFragment;

/**
 * Shows a message of the write-feedback form in a dialog, then clears it. Kind 0: firstError (no
 * topic chosen); kind 1: secondError (no department chosen).
 */
public final class FeedbackFailureObserver implements Observer<String> {
    public final FeedbackFragment fragment;
    public final int kind;

    public FeedbackFailureObserver(FeedbackFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(String message) {
        if (message == null || message.isEmpty()) {
            return;
        }
        BaseFragment.Companion.showErrorDialog(fragment, message);
        (kind == 0 ? fragment.viewModel.firstError : fragment.viewModel.secondError).setValue(null);
    }
}
