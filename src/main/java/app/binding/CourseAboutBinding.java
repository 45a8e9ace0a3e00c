package app.binding;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.PlayerView;
import com.nfg.wpushkinsky.BR;
import com.nfg.wpushkinsky.R;

/**
 * Data binding for fragment_course_about (generated kind): the views with ids its callers use, found by id
 * (a view the inflated layout lacks stays null), and the layout variable viewModel.
 */
public class CourseAboutBinding extends ViewDataBinding {
    // the course lists the course observer fills, found by id
    public final RecyclerView authorsList;
    public final RecyclerView compositionList;
    public final RecyclerView attributesList;
    public final PlayerView epPlayerView;
    public final FrameLayout playerContainer;
    protected Object mViewModel;
    private long mDirtyFlags = -1;

    public CourseAboutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.authorsList = root.findViewById(R.id.authorsList);
        this.compositionList = root.findViewById(R.id.compositionList);
        this.attributesList = root.findViewById(R.id.attributesList);
        this.epPlayerView = root.findViewById(R.id.epPlayerView);
        this.playerContainer = root.findViewById(R.id.playerContainer);
        setRootTag(root);
        invalidateAll();
    }

    public static CourseAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_course_about, parent, attachToParent);
    }

    public static CourseAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CourseAboutBinding bind(View view) {
        return (CourseAboutBinding) DataBindingUtil.bind(view);
    }

    public Object getViewModel() {
        return mViewModel;
    }

    public void setViewModel(Object viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel(variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout holds no binding expressions: a pass only clears the flags. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
