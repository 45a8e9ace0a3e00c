/*
 * Data binding for the employee list screen, with a single layout variable, viewModel, and four
 * views looked up by id. Construction tags the root with this binding and marks everything dirty.
 * setViewModel and invalidateAll set bits in mDirtyFlags and ask for a rebind, and
 * executeBindings, run later by the library, clears the bits. Because the layout has no
 * expressions, the flags only drive hasPendingBindings.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.nfg.wpushkinsky.BR;
import com.nfg.wpushkinsky.R;

/**
 * Data binding for fragment_employees_list (generated kind): the views with ids its callers use, found by id
 * (a view the inflated layout lacks stays null), and the layout variable viewModel.
 */
public class EmployeeListBinding extends ViewDataBinding {
    // the gym selector the employee list reads, found by id
    public final View gymSelector;
    public final ImageView ivBack;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    protected Object mViewModel;
    /**
     * Bit 0x1 marks a changed viewModel and 0x2 a full invalidation. The field starts with all
     * bits set and becomes exactly 0x2 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public EmployeeListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.gymSelector = root.findViewById(R.id.gymSelector);
        this.ivBack = root.findViewById(R.id.ivBack);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.toolbar = root.findViewById(R.id.toolbar);
        // setRootTag stores this binding on the root so DataBindingUtil can find it from the view.
        // It runs before invalidateAll, so the scheduled pass sees a fully built binding.
        setRootTag(root);
        invalidateAll();
    }

    public static EmployeeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_employees_list, parent, attachToParent);
    }

    public static EmployeeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmployeeListBinding bind(View view) {
        // The cast assumes the library maps this view's layout to EmployeeListBinding, and throws
        // ClassCastException otherwise.
        return (EmployeeListBinding) DataBindingUtil.bind(view);
    }

    public Object getViewModel() {
        return mViewModel;
    }

    public void setViewModel(Object viewModel) {
        // Worked example: after construction the flags are 0x2, setting a view model makes them
        // 0x3, and hasPendingBindings stays true until the next pass resets them to 0.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding are told that BR.viewModel changed. The field is
        // written first so they read the new value.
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
