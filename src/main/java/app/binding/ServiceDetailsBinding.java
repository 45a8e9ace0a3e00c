/*
 * Keeps the service-details screen's views as fields found by id in the constructor, together with
 * an untyped view model. These views include an image pager (vpImages) with its IndicatorView, the
 * tag group, the description text, the back button and the swipe-refresh container. One long of
 * dirty bits tracks pending work: invalidateAll sets 0x2, setViewModel ORs in 0x1 and notifies
 * BR.viewModel, and executeBindings clears it. The static inflate and bind methods go through
 * DataBindingUtil with layout fragment_service_details_new.
 */
package app.binding;

import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.nfg.wpushkinsky.BR;
import com.nfg.wpushkinsky.R;
import com.zhpan.indicator.IndicatorView;

/**
 * Data binding for fragment_service_details_new (generated kind): the views with ids its callers use, found by id
 * (a view the inflated layout lacks stays null), and the layout variable viewModel.
 */
public class ServiceDetailsBinding extends ViewDataBinding {
    // the views the service-details observers read, found by id
    public final View photoSlider;
    public final View backgroundPink;
    public final ViewGroup tagsGroup;
    public final TextView description;
    public final View addDescriptionView;
    public final View btnBack;
    public final IndicatorView pageIndicator;
    public final SwipeRefreshLayout swipeRefresh;
    public final ViewPager2 vpImages;
    protected Object mViewModel;
    /**
     * Starts at -1, is reset to 0x2 by the constructor's invalidateAll and to 0 by
     * executeBindings, and is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1;

    public ServiceDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.photoSlider = root.findViewById(R.id.photoSlider);
        this.backgroundPink = root.findViewById(R.id.backgroundPink);
        this.tagsGroup = root.findViewById(R.id.tagsGroup);
        this.description = root.findViewById(R.id.description);
        this.addDescriptionView = root.findViewById(R.id.addDescriptionView);
        this.btnBack = root.findViewById(R.id.btnBack);
        this.pageIndicator = root.findViewById(R.id.pageIndicator);
        this.swipeRefresh = root.findViewById(R.id.swipeRefresh);
        this.vpImages = root.findViewById(R.id.vpImages);
        setRootTag(root);
        // Schedules the first pass right after all the views are stored.
        invalidateAll();
    }

    public static ServiceDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic result is typed as this class, so a mapper that returns another binding
        // class for this layout throws ClassCastException here.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_service_details_new, parent, attachToParent);
    }

    public static ServiceDetailsBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the returned root belongs to no view group.
        return inflate(inflater, null, false);
    }

    public static ServiceDetailsBinding bind(View view) {
        return (ServiceDetailsBinding) DataBindingUtil.bind(view);
    }

    public Object getViewModel() {
        return mViewModel;
    }

    public void setViewModel(Object viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Example: 0x2 after construction becomes 0x3, and executeBindings later resets it to
            // 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending 0x1, but the flags stay nonzero, so a pass is still
            // pending.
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
            // Any object or null is stored as is.
            setViewModel(variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields, so no change reaches it through
        // this path.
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
