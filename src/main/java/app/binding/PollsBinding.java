/*
 * Binds a layout that has a ConstraintLayout root and one RecyclerView, found by id in slot 1.
 * With no variables to bind, dirtyFlags only records whether the first pass or an invalidateAll
 * pass is still pending, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

public final class PollsBinding extends ListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rvPolls, 1);
    }

    public long dirtyFlags = -1L;

    public PollsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private PollsBinding(DataBindingComponent bindingComponent, View root, Object[] components) {
        super(bindingComponent, root, (RecyclerView) components[1]);
        ((ConstraintLayout) components[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x2 marks a full rebind. hasPendingBindings reports true until executeBindings
            // clears it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Takes no argument and does nothing, since the layout binds no values.
     */
    public final void setViewModel() {}

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }
}
