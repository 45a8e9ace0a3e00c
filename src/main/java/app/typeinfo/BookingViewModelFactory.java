/*
 * Supplies the booking picker view model with its gym, dates and employee key, since its
 * constructor needs more than an Application. create builds only BookingDatePickerViewModel and
 * rejects other classes.
 */
package app.typeinfo;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class BookingViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final String gymId;
    public final String startDate;
    public final String endDate;
    public final String employeeKey;
    public BookingViewModelFactory(Application application, String gymId, String dateWeek, String dateDay, String employeeKey) {
        this.application = application;
        this.gymId = gymId;
        // dateWeek is kept as startDate and dateDay as endDate, and create passes them back in
        // that same order.
        this.startDate = dateWeek;
        this.endDate = dateDay;
        this.employeeKey = employeeKey;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom passes for BookingDatePickerViewModel itself or any supertype of it,
        // such as ViewModel; every other class gets IllegalArgumentException.
        if (modelClass.isAssignableFrom(BookingDatePickerViewModel.class)) {
            return (T) new BookingDatePickerViewModel(this.application, this.gymId, this.startDate, this.endDate, this.employeeKey);
        }
        throw new IllegalArgumentException("unknown view model");
    }
}
