package dispatch;

import com.android.volley.Response;

import app.base.BaseViewModel;

/**
 * Success listener of a request a view model sent. Kind 0 (the game registration of
 * GameDetailBinding): the answer arrived, so the view model stops loading and reports success.
 */
public final class ViewModelCallback implements Response.Listener<Object> {
    public final int kind;
    public final BaseViewModel viewModel;

    public ViewModelCallback(int kind, BaseViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Object response) {
        switch (kind) {
            case 0:
            default:
                viewModel.loading.set(false);
                viewModel.successState.setValue(true);
        }
    }
}
