package app.network;

import com.android.volley.Response;

import app.detail.ScheduleDetailsViewModel;
import app.model.Schedule;

/**
 * Success listener of a request sent for a view model about one item. Kind 10 (the booking of a
 * class from ScheduleDetailsBinding): the server accepted the registration for the schedule, so the
 * view model stops loading and reports the result and the changed data.
 */
public final class ResponseCallback implements Response.Listener<Object> {
    public final int kind;
    public final Object owner;
    public final Object item;

    public ResponseCallback(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onResponse(Object response) {
        switch (kind) {
            case 10:
            default:
                ScheduleDetailsViewModel viewModel = (ScheduleDetailsViewModel) owner;
                viewModel.loading.set(false);
                viewModel.getRegistrationResult().setValue(true);
                viewModel.getDataChanged().setValue(true);
        }
    }
}
