/*
 * Lets ViewModelProvider create an EmployeeListViewModel with a gym uid and two extra strings,
 * which a factory that calls a no-argument constructor cannot supply.
 */
package app.employee2;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class EmployeeListViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final String gymUid;
    public final String firstExtra;
    public final String secondExtra;

    public EmployeeListViewModelFactory(Application application, String gymUid, String firstExtra, String secondExtra) {
        // A null gymUid fails here, when the factory is constructed, before any model is
        // requested.
        Intrinsics.checkNotNullParameter(gymUid, "gymUid");
        this.application = application;
        this.gymUid = gymUid;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // Accepts EmployeeListViewModel or any supertype of it; any other requested class gets
        // IllegalArgumentException. Each call builds a new model.
        if (cls.isAssignableFrom(EmployeeListViewModel.class)) {
            return (T) new EmployeeListViewModel(this.application, this.gymUid, this.firstExtra, this.secondExtra);
        }
        throw new IllegalArgumentException("unknown view model");
    }
}
