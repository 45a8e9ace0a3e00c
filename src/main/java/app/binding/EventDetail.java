/*
 * Wraps the course content layout, whose root view is itself the RecyclerView, so the constructor
 * only casts root. inflate and bind each build a fresh instance. setVariable accepts any
 * CourseContentViewModel whatever the id and stores it, and there is no binding pass or pending
 * state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.course2.CourseContentViewModel;

import com.nfg.wpushkinsky.R;

/**
 * Binding for event_detail, the course content list: the root is the RecyclerView. The view model
 * is only held; the layout has no expressions.
 */
public class EventDetail extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public CourseContentViewModel viewModel;

    public EventDetail(View root) {
        super(null, root, 0);
        // Throws ClassCastException if the view is not a RecyclerView, so bind works only on this
        // layout's root.
        this.recyclerView = (RecyclerView) root;
    }

    public static EventDetail inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so bind receives the layout root and not the
        // parent.
        View view = inflater.inflate(R.layout.event_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static EventDetail bind(View view) {
        return new EventDetail(view);
    }

    public void setViewModel(CourseContentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public CourseContentViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matches by type instead of by variableId, so any id carrying a CourseContentViewModel
        // sets it, while null or any other type returns false.
        if (variable instanceof CourseContentViewModel) {
            setViewModel((CourseContentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
