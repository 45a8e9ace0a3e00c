package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.nfg.wpushkinsky.R;

public final class SingleViewBinding extends SingleViewLayoutBinding {
    public long dirtyFlags = -1;

    public SingleViewBinding(f_2 bindingComponent, View view) {
        // One slot and no id map, so the root is the only mapped view.
        this(bindingComponent, view, ViewDataBinding.k(view, 1, null));
    }

    // The views are mapped before the superclass constructor runs.
    private SingleViewBinding(f_2 bindingComponent, View view, Object[] bindings) {
        super(view, bindingComponent);
        ((View) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts dirty so the first pass runs.
            dirtyFlags = 0x1L;
        }
        n();
    }

    /**
     * With no bindable expressions, a pass only clears the dirty bits.
     */
    @Override
    public final void g() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Reports pending work while any bit is set.
     */
    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Nothing is observed, so no field change ever asks for a rebind.
     */
    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
