package listeners;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;

import java.util.ArrayList;

import app.activitydetails.ActivityDetailsViewModel;
import app.activitydetails.UserActivityDetailsFragment;
import app.model.Event;
import app.model.Room;
import app.model.UserProfile;
import app.roomlist.RoomListViewModel;
import app.schedule.ScheduleFragment;
import app.servicedetails.TrainingDetailViewModel;
import app.model.Service;
import profile.ProfileViewModel;

/**
 * One listener class for several owners, chosen by kind:
 * 1 = ProfileViewModel: the user profile answer is saved and the fields refreshed;
 * 2 = RoomListViewModel: the room list answer is posted;
 * 5 = ScheduleFragment: pull-to-refresh refetches the schedule;
 * 7 = TrainingDetailViewModel: the service details answer is posted;
 * 10 = UserActivityDetailsFragment: back from payment with RESULT_OK, the event is reloaded;
 * 11 = ActivityDetailsViewModel: the event answer is posted.
 */
public final class RefreshListener implements Response.Listener<Object>, SwipeRefreshLayout.OnRefreshListener,
        ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object owner;

    public RefreshListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        switch (kind) {
            case 1: {
                ProfileViewModel viewModel = (ProfileViewModel) owner;
                UserProfile profile = (UserProfile) response;
                if (profile != null) {
                    profile.save(viewModel.getApplication());
                    viewModel.profile.setValue(profile);
                }
                viewModel.refreshFields();
                return;
            }
            case 2: {
                RoomListViewModel viewModel = (RoomListViewModel) owner;
                viewModel.loading.set(false);
                viewModel.roomLists.setValue((ArrayList<Room>) response);
                return;
            }
            case 7: {
                TrainingDetailViewModel viewModel = (TrainingDetailViewModel) owner;
                viewModel.loading.set(false);
                viewModel.trainingInfo.setValue((Service) response);
                return;
            }
            case 11: {
                ActivityDetailsViewModel viewModel = (ActivityDetailsViewModel) owner;
                viewModel.loading.set(false);
                viewModel.eventInfo.setValue((Event) response);
                // What is still to pay for the visit: the price row (DetailsObserver kind 0) shows it.
                float debt = 0f;
                if (((Event) response).getServiceList() != null) {
                    for (app.model.EventService service : ((Event) response).getServiceList()) {
                        debt += service.getDebt() ? service.getAmount() : 0f;
                    }
                }
                viewModel.progress.setValue(debt);
                return;
            }
            default:
        }
    }

    @Override
    public void onRefresh() {
        if (kind == 5) {
            ((ScheduleFragment) owner).getViewModel().fetchSchedules();
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 10 && result != null && result.getResultCode() == Activity.RESULT_OK) {
            UserActivityDetailsFragment fragment = (UserActivityDetailsFragment) owner;
            fragment.viewModel.loadEventInfo();
        }
    }
}
