/*
 * Holds two observable values for other code to set and watch, a Service in customerData and a
 * CourseAuthor in resultData; the class itself never fills them.
 */
package app.common;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;
import app.model.CourseAuthor;
import app.model.Service;

public final class CustomerViewModel extends BaseViewModel {
    public final MutableLiveData<Service> customerData = new MutableLiveData<>();
    public final MutableLiveData<CourseAuthor> resultData = new MutableLiveData<>();

    public CustomerViewModel(Application application) {
        super(application);
        // The null check runs only after BaseViewModel has already received the application.
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
