package app.course2;

import android.app.Application;

import androidx.lifecycle.b0_2;

import app.base.BaseViewModel;
import app.model.CourseContent;

import java.util.ArrayList;

public final class CourseContentViewModel extends BaseViewModel {

    /**
     * contents holds the loaded list; itemClick holds the row tapped in the fragment's list.
     */
    public final b0_2<ArrayList<CourseContent>> contents = new b0_2<>();
    public final b0_2<CourseContent> itemClick = new b0_2<>();

    public CourseContentViewModel(Application application) {
        super(application);
    }
}
