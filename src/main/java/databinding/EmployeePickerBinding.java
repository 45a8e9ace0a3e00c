/*
 * Data binding for the employee picker that keeps a dirty-flag word the way generated bindings do.
 * The constructor tags the root and marks everything dirty. setViewModel marks its bit and asks
 * for a rebind, and executeBindings, run by the base class for that rebind, clears all flags. The
 * binding never writes to the views; the view model is only stored and announced through
 * notifyPropertyChanged.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.nfg.wpushkinsky.BR;
import com.nfg.wpushkinsky.R;

/**
 * Data binding for activity_employee_picker (generated kind): the views with ids its callers use, found by id
 * (a view the inflated layout lacks stays null), and the layout variable viewModel.
 */
public class EmployeePickerBinding extends ViewDataBinding {
    public final View button;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final View filterButton;
    protected Object mViewModel;
    /**
     * Bit 0x1 means the view model changed, 0x2 means a full invalidation, and zero means up to
     * date. It starts at -1 (all bits set) until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1;

    public EmployeePickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.button = root.findViewById(R.id.button);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.filterButton = root.findViewById(R.id.filterButton);
        // setRootTag links the root view to this binding so DataBindingUtil can find the binding
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    public static EmployeePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil chooses the binding class by layout id and, with attachToParent true,
        // adds the root to parent itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_employee_picker, parent, attachToParent);
    }

    public static EmployeePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmployeePickerBinding bind(View view) {
        return (EmployeePickerBinding) DataBindingUtil.bind(view);
    }

    public Object getViewModel() {
        return mViewModel;
    }

    public void setViewModel(Object viewModel) {
        this.mViewModel = viewModel;
        // The flags are touched only under the instance lock: here, in invalidateAll, in
        // hasPendingBindings and in executeBindings.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on BR.viewModel are told first, then a rebind is scheduled; that rebind only
        // clears the flags.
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
        // Only the viewModel id is accepted; for any other id the method returns false and changes
        // nothing.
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
