package support;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.base.BaseViewModel;
import app.training2.ServicesCallbacks;
import app.gallery.Week;
import app.model.UserActivity;
import app.model.UserActivityRequest;
import app.models.time.DateTime;
import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

/**
 * "My visits" (UserActivityActivity): the user's registrations and visits (UserActivity) of the
 * weeks around the selected day, the week strip, and the one tapped. The list is the selected
 * week's, sorted by start.
 */
public final class SupportViewModel extends BaseViewModel {
    /** The weeks of the strip, read by the screen as weekState.days. */
    public static final class WeekState {
        public final ArrayList<Week> days;

        public WeekState(ArrayList<Week> days) {
            this.days = days;
        }

        public ArrayList<Week> getDays() {
            return days;
        }
    }

    public final MutableLiveData<DateTime> selectedDate = new MutableLiveData<>();
    public final MutableLiveData<WeekState> weekState = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<UserActivity>> activities = new MutableLiveData<>();
    public final MutableLiveData<UserActivity> selectedActivity = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> closeEvent = new MutableLiveData<>(false);
    /** True while the load asked for by opening the screen (or a picked date) runs. */
    public boolean isInitialLoad;
    /** True while a pull-to-refresh load runs. */
    public boolean isRefreshing;

    public SupportViewModel(Application application) {
        super(application);
        DateTime today = DateTime.DateTimeFactory.now();
        today.clearTime();
        DateTime first = new DateTime(today).plusDays(-28);
        first.setToStartOfWeek();
        ArrayList<Week> weeks = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            weeks.add(new Week(first.plusDays(7 * i)));
        }
        weekState.setValue(new WeekState(weeks));
        selectedDate.setValue(today);
        loadData(true);
    }

    public final void selectDate(DateTime date) {
        selectedDate.setValue(date);
        loadData(false);
    }

    /** Loads the activities of the selected day's week. */
    public final void loadData(boolean initial) {
        DateTime day = selectedDate.getValue();
        if (day == null) {
            return;
        }
        isInitialLoad = initial;
        DateTime start = new DateTime(day);
        start.clearTime();
        start.setToStartOfWeek();
        DateTime end = start.plusDays(7);
        loadingState.setValue(true);
        loading.set(true);
        App.requestQueue.add(new ApiRequest<Object>(getApplication(), RequestType.UserActivity,
                new TypeToken<ArrayList<UserActivity>>() {}.getType(), new UserActivityRequest(start, end),
                list -> {
                    // Sorts, shows the list and marks the strip's days that have a visit.
                    new ServicesCallbacks(0, this).onSuccess(list);
                    isRefreshing = false;
                    refreshState.setValue(true);
                    // Re-posted so the screen scrolls to the item nearest the selected date.
                    selectedDate.setValue(selectedDate.getValue());
                    isInitialLoad = false;
                },
                error -> {
                    loading.set(false);
                    isRefreshing = false;
                    loadingState.setValue(false);
                    refreshState.setValue(true);
                    retryAction.onErrorResponse(error);
                }));
    }

    public final void refresh() {
        isRefreshing = true;
        loadData(false);
    }

    /** Reloads the selected date's history, scrolling to it again. */
    public final void getSelectedDateHistory() {
        loadData(true);
    }

    public final void selectActivity(UserActivity activity) {
        selectedActivity.setValue(activity);
    }
}
