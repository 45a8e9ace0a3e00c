package app.course;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import app.model.CourseFileInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both holders start with no value set, and the application must be non-null.
 */
public final class CourseViewModel extends BaseViewModel {
    public final MutableLiveData<CourseFileInfo> courseContent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public CourseViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
