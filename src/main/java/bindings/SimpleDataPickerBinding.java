/*
 * Holds the views of activity_simple_data_picker and its vm variable, and tracks with a bit mask
 * whether a rebind is pending. Setting vm, directly or through setVariable, sets bit 0x1 and
 * requests a rebind; invalidateAll replaces the mask with 0x2; executeBindings clears it, after
 * which hasPendingBindings reports false.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.nfg.wpushkinsky.BR;
import com.nfg.wpushkinsky.R;

/**
 * Data binding for activity_simple_data_picker (generated kind): the views with ids its callers use, found by id
 * (a view the inflated layout lacks stays null), and the layout variable vm.
 */
public class SimpleDataPickerBinding extends ViewDataBinding {
    public final View btnPick;
    public final TextView tvTitle;
    public final RecyclerView rvList;
    protected Object mVm;
    /**
     * Starting at -1 sets every bit, so a rebind counts as pending even before the constructor's
     * invalidateAll replaces the mask with 0x2.
     */
    private long mDirtyFlags = -1;

    public SimpleDataPickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.btnPick = root.findViewById(R.id.btnPick);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.rvList = root.findViewById(R.id.rvList);
        setRootTag(root);
        invalidateAll();
    }

    public static SimpleDataPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_simple_data_picker, parent, attachToParent);
    }

    public static SimpleDataPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimpleDataPickerBinding bind(View view) {
        return (SimpleDataPickerBinding) DataBindingUtil.bind(view);
    }

    public Object getVm() {
        return mVm;
    }

    public void setVm(Object vm) {
        this.mVm = vm;
        synchronized (this) {
            // The same lock guards every read and write of the mask in hasPendingBindings,
            // invalidateAll and executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1 bit, but the mask stays non-zero, so a rebind
            // is still pending.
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
        // Only vm is handled; any other id returns false and is left unset.
        if (BR.vm == variableId) {
            setVm(variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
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
