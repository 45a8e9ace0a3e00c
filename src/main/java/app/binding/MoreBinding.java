/*
 * Holds the views of the More screen layout, each looked up by id once in the constructor, plus an
 * untyped viewModel layout variable. Bits in mDirtyFlags track pending work: invalidateAll and
 * setViewModel set bits and request a rebind, executeBindings clears them, and hasPendingBindings
 * reports whether any remain. Since no expressions are bound, the flags affect only
 * hasPendingBindings and rebind scheduling.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.nfg.wpushkinsky.BR;
import com.nfg.wpushkinsky.R;

/**
 * Data binding for fragment_more (generated kind): the views with ids its callers use, found by id
 * (a view the inflated layout lacks stays null), and the layout variable viewModel.
 */
public class MoreBinding extends ViewDataBinding {
    /**
     * Callers must null-check these fields before use.
     */
    public final View contentLayout;
    public final View footerLayout;
    public final View placeholderLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final android.widget.LinearLayout profileHeader;
    public final android.widget.TextView tvNickname;
    public final android.widget.LinearLayout guestHeader;
    public final android.widget.LinearLayout guestMenu;
    public final android.widget.LinearLayout llMenu;
    protected Object mViewModel;
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs;
     * bit 0x1 marks a new viewModel, 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1;

    public MoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.contentLayout = root.findViewById(R.id.contentLayout);
        this.footerLayout = root.findViewById(R.id.footerLayout);
        this.placeholderLayout = root.findViewById(R.id.placeholderLayout);
        this.refreshLayout = root.findViewById(R.id.refreshLayout);
        this.profileHeader = root.findViewById(R.id.profileHeader);
        this.tvNickname = root.findViewById(R.id.tvNickname);
        this.guestHeader = root.findViewById(R.id.guestHeader);
        this.guestMenu = root.findViewById(R.id.guestMenu);
        this.llMenu = root.findViewById(R.id.llMenu);
        // Tags the root with this binding so DataBindingUtil.getBinding on the same view returns
        // this instance.
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    public static MoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil builds the binding from the layout id; parent and the attach flag pass
        // straight through.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_more, parent, attachToParent);
    }

    public static MoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MoreBinding bind(View view) {
        // The cast throws ClassCastException if the binding found for this view is of another
        // class.
        return (MoreBinding) DataBindingUtil.bind(view);
    }

    public Object getViewModel() {
        return mViewModel;
    }

    public void setViewModel(Object viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps an earlier 0x2 from invalidateAll pending alongside this bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding before scheduling the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: any pending 0x1 is replaced by the full-invalidation bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; any other id returns false so the caller knows this
        // layout lacks that variable.
        if (BR.viewModel == variableId) {
            setViewModel(variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to handle.
        return false;
    }

    /** The layout holds no binding expressions: a pass only clears the flags. */
    @Override
    protected void executeBindings() {
        // Uses the same lock as the setters, so a bit set concurrently is either cleared here or
        // set after the pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
