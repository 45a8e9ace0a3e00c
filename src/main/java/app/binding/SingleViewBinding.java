/*
 * Binds a layout with a single mapped view and no variables. The constructor maps that view, tags
 * the root with this binding and schedules one pass. executeBindings then has nothing to update
 * except clearing dirtyFlags.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.nfg.wpushkinsky.R;

public final class SingleViewBinding extends BaseItemBinding {
    public long dirtyFlags = -1;

    public SingleViewBinding(DataBindingComponent bindingComponent, View view) {
        // A single slot and no id map, so bindings[0] is the only view mapped.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    // The views are mapped before the superclass constructor runs.
    private SingleViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, bindingComponent);
        ((View) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x1 makes hasPendingBindings report true until the first executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, so no change can arrive and there is nothing to
        // act on.
        return false;
    }
}
