package app.employee2;

import android.app.Application;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.l0_2;

import mf.i_2;

/**
 * Builds EmployeeListViewModel from the application, the gym uid and two extra strings.
 */
public final class EmployeeListViewModelFactory implements l0_2.b_2 {
    public final Application application;
    public final String gymUid;
    public final String firstExtra;
    public final String secondExtra;

    public EmployeeListViewModelFactory(Application application, String gymUid, String firstExtra, String secondExtra) {
        i_2.g(gymUid, "gymUid");
        this.application = application;
        this.gymUid = gymUid;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
    }

    @Override
    public final <T extends j0_2> T a(Class<T> cls) {
        // isAssignableFrom also accepts a request for any supertype of EmployeeListViewModel.
        // Every other class throws IllegalArgumentException.
        if (cls.isAssignableFrom(EmployeeListViewModel.class)) {
            return (T) new EmployeeListViewModel(this.application, this.gymUid, this.firstExtra, this.secondExtra);
        }
        throw new IllegalArgumentException("unknown view model");
    }
}
