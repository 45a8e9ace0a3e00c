package booking;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.base.BaseViewModel;
import app.model.ApiCommonRequestObject;
import app.model.PreBookingDateList;
import app.models.time.DateTime;
import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

/**
 * The visit date picker's view model (BookingVisitDatePickerActivity): the free visit slots of a
 * gym (DateListForPrebookingVisit), the chosen day, duration in hours and start time. bookingResult
 * is raised once a start time is chosen, for the screen to return it.
 */
public final class BookingVisitDateViewModel extends BaseViewModel {
    public final String gymId;
    public final String dateString;
    public final MutableLiveData<ArrayList<PreBookingDateList>> availableDates = new MutableLiveData<>();
    public final MutableLiveData<DateTime> selectedDate = new MutableLiveData<>();
    public final MutableLiveData<Integer> selectedHours = new MutableLiveData<>();
    public final MutableLiveData<DateTime> selectedTime = new MutableLiveData<>();
    public final MutableLiveData<Boolean> bookingResult = new MutableLiveData<>();

    public BookingVisitDateViewModel(Application application, String gymId, String dateString) {
        super(application);
        this.gymId = gymId;
        this.dateString = dateString;
        if (dateString != null) {
            selectedDate.setValue(new DateTime(dateString));
        }
        loadDates();
    }

    /** Asks the server for the gym's free visit slots; an empty answer marks the list as empty. */
    public final void loadDates() {
        loading.set(true);
        App.requestQueue.add(new ApiRequest<ArrayList<PreBookingDateList>>(getApplication(), RequestType.DateListForPrebookingVisit,
                new TypeToken<ArrayList<PreBookingDateList>>() {}.getType(), new ApiCommonRequestObject(gymId),
                dates -> {
                    loading.set(false);
                    refreshing.set(dates == null || dates.isEmpty());
                    availableDates.setValue(dates);
                    if (selectedDate.getValue() == null && dates != null && !dates.isEmpty()) {
                        selectedDate.setValue(dates.get(0).getDate());
                    }
                },
                retryAction));
    }

    /** The free slots of the given day, or null when the day has none. */
    public final PreBookingDateList getPreBookingDateList(DateTime day) {
        ArrayList<PreBookingDateList> dates = availableDates.getValue();
        if (dates == null || day == null) {
            return null;
        }
        for (PreBookingDateList item : dates) {
            if (item.getDate() != null && item.getDate().isSameDay(day)) {
                return item;
            }
        }
        return null;
    }

    public final void selectHours(Integer hours) {
        selectedHours.setValue(hours);
        selectedTime.setValue(null);
    }

    public final void selectTime(DateTime time) {
        selectedTime.setValue(time);
        bookingResult.setValue(time != null);
    }
}
