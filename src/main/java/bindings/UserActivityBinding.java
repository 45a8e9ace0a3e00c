/*
 * Holds the user-activity screen's views and its vm variable, and tracks changes in one dirty-flag
 * word. setVm and invalidateAll set bits and request a rebind, hasPendingBindings reports whether
 * any bit is set, and executeBindings clears them. Views are looked up once in the constructor,
 * which then invalidates so that a first pass runs. Every read and write of the flags locks on the
 * binding itself.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.nfg.wpushkinsky.BR;
import com.nfg.wpushkinsky.R;

/**
 * Data binding for activity_user_activity (generated kind): the views with ids its callers use, found by id
 * (a view the inflated layout lacks stays null), and the layout variable vm.
 */
public class UserActivityBinding extends ViewDataBinding {
    public final View btnSelectDate;
    public final RecyclerView rvUserActivities;
    public final RecyclerView rvWeekView;
    public final SwipeRefreshLayout srlRefresh;
    public final View switchRecurrentMembership;
    protected Object mVm;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x2 until the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public UserActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.btnSelectDate = root.findViewById(R.id.btnSelectDate);
        this.rvUserActivities = root.findViewById(R.id.rvUserActivities);
        this.rvWeekView = root.findViewById(R.id.rvWeekView);
        this.srlRefresh = root.findViewById(R.id.srlRefresh);
        this.switchRecurrentMembership = root.findViewById(R.id.switchRecurrentMembership);
        // Tags the root with this binding so the data binding library can find it again from the
        // view, as bind relies on.
        setRootTag(root);
        invalidateAll();
    }

    public static UserActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_user_activity, parent, attachToParent);
    }

    public static UserActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UserActivityBinding bind(View view) {
        return (UserActivityBinding) DataBindingUtil.bind(view);
    }

    public Object getVm() {
        return mVm;
    }

    public void setVm(Object vm) {
        this.mVm = vm;
        synchronized (this) {
            // Bit 0x1 marks vm as changed. It is ORed in so that a pending full invalidation (0x2)
            // is kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear that BR.vm changed; requestRebind then schedules a pass
        // of executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier vm bit is replaced by the single
            // full-invalidation bit.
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
        // Only the vm id is accepted, but the value is stored untyped, so any object can be bound.
        if (BR.vm == variableId) {
            setVm(variable);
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
