package app.common;

import android.app.Application;

import androidx.lifecycle.b0_2;

import app.base.BaseViewModel;

import mf.Intrinsics;

import app.model.CourseAuthor;
import app.model.Service2;

public final class CustomerViewModel extends BaseViewModel {
    public final b0_2<Service2> customerData = new b0_2<>();
    public final b0_2<CourseAuthor> resultData = new b0_2<>();

    public CustomerViewModel(Application application) {
        super(application);
        // Java requires super first, so this application check runs after BaseViewModel has
        // received it.
        Intrinsics.g(application, "application");
    }
}
