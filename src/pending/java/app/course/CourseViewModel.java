package app.course;

import android.app.Application;

import androidx.lifecycle.b0_2;

import app.base.BaseViewModel;

import app.model.CourseFileInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both holders start with no value set, and the application must be non-null.
 */
public final class CourseViewModel extends BaseViewModel {
    public final b0_2<CourseFileInfo> courseContent = new b0_2<>();
    public final b0_2<Boolean> loading = new b0_2<>();

    public CourseViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
