/*
 * Holds the course content screen's state: the loaded list, the last tapped item and a failure
 * flag. The loading flag and errorListener that the fragment uses are inherited from
 * BaseViewModel.
 */
package app.course2;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.model.CourseContent;

import java.util.ArrayList;

public final class CourseContentViewModel extends BaseViewModel {

    public final MutableLiveData<ArrayList<CourseContent>> contents = new MutableLiveData<>();
    /**
     * Written by the fragment's row click handler and observed by the same fragment.
     */
    public final MutableLiveData<CourseContent> itemClick = new MutableLiveData<>();
    /** True when the last content request failed; reset before each new request. */
    public final ObservableBoolean failed = new ObservableBoolean();

    public CourseContentViewModel(Application application) {
        super(application);
    }
}
