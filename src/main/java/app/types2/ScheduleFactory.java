package app.types2;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.schedule.GymScheduleViewModel;
import booking.BookingVisitDateViewModel;

/**
 * Makes the view models that take two text arguments besides the application, chosen by kind:
 * 0 = BookingVisitDateViewModel(gymId, dateString) (visit booking), 1 = GymScheduleViewModel(
 * serviceDescriptionId, employeeId) (schedule tab, or a service's / trainer's schedule).
 */
public final class ScheduleFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final String first;
    public final String second;
    public final int kind;

    public ScheduleFactory(Application application, String first, String second, int kind) {
        this.application = application;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (kind == 0 && modelClass.isAssignableFrom(BookingVisitDateViewModel.class)) {
            return (T) new BookingVisitDateViewModel(application, first, second);
        }
        if (kind == 1 && modelClass.isAssignableFrom(GymScheduleViewModel.class)) {
            return (T) new GymScheduleViewModel(application, first, second);
        }
        throw new IllegalArgumentException("unknown view model");
    }
}
