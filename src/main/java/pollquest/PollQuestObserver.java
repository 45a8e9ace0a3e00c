package pollquest;

import androidx.lifecycle.Observer;

import app.dialog.MessageDialogFragment;
import hammer.system.onsport.screens.polls.pollQuest.PollQuestActivity;

/**
 * Observers of the poll screen. Kind 0 (showIntro): the intro shows in a dialog whose OK starts
 * the poll. Kind 1 (closeScreen): the screen closes.
 */
public final class PollQuestObserver implements Observer<Boolean> {
    public final PollQuestActivity activity;
    public final int kind;

    public PollQuestObserver(PollQuestActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean value) {
        if (!Boolean.TRUE.equals(value)) {
            return;
        }
        PollQuestViewModel viewModel = activity.viewModel;
        if (kind == 0) {
            String intro = viewModel.getIntro();
            MessageDialogFragment dialog = new MessageDialogFragment(intro != null ? intro : "");
            dialog.okClickListener = view -> {
                dialog.dismiss();
                viewModel.start();
            };
            dialog.show(activity.getSupportFragmentManager(), "PollIntro");
        } else {
            activity.finish();
        }
    }
}
