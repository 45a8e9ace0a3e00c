/*
 * Volley listener for the poll requests. Kind 1 hands the parsed PollInfo to the view model, which
 * loads the questions and then raises the intro. Any other kind only clears the loading flag.
 */
package pollquest;

import com.android.volley.Response;

import app.model.PollInfo;

/** Answers of the poll requests; kind 1: the poll's info (questions, intro, outro). */
public final class PollInfoCallback implements Response.Listener<Object> {
    public final PollQuestViewModel viewModel;
    public final int kind;

    public PollInfoCallback(PollQuestViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        if (kind == 1) {
            viewModel.onPollLoaded((PollInfo) response);
        } else {
            viewModel.loading.set(false);
        }
    }
}
