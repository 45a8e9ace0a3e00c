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
    /** A request to open the content's file as a PDF (app.observers.ObserverDispatcher kind 11). */
    public final MutableLiveData<Boolean> openPdf = new MutableLiveData<>();

    public CourseViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Asks the server for the file of course content [uid] (its playable or downloadable url);
     * the answer goes to courseContent.
     */
    public final void getCourseFileUrl(String uid) {
        loading.setValue(true);
        hammer.system.onsport.network.ApiRequest<CourseFileInfo> request = new hammer.system.onsport.network.ApiRequest<>(
                getApplication(), hammer.system.onsport.network.RequestType.CourseFileInfo, CourseFileInfo.class,
                new app.model.ApiCommonRequestObject(uid), new ui.constructor.ResultCallbackDispatcher(2, this), errorListener);
        hammer.system.onsport.App.AppStore.getRequestQueue().add(request);
    }
}
