/*
 * Wraps a layout with no binding expressions. The constructor looks up four views by id into final
 * fields, tags the root with this binding and marks it dirty. The static inflate and bind methods
 * go through DataBindingUtil, which builds this class for the layout. mDirtyFlags, read and
 * written under the instance lock, is the only state: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nfg.wpushkinsky.BR;
import com.nfg.wpushkinsky.R;

/**
 * Data binding for item_two_text_with_24dp_icon_and_arrow (generated kind): the views with ids its callers use, found by id
 * (a view the inflated layout lacks stays null).
 */
public class TwoTextIconBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView text1;
    public final TextView text2;
    public final ImageView ivImage;
    /**
     * Any nonzero value means a rebind is pending; invalidateAll sets it to 0x2 and
     * executeBindings sets it back to 0.
     */
    private long mDirtyFlags = -1;

    public TwoTextIconBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.icon = root.findViewById(R.id.icon);
        this.text1 = root.findViewById(R.id.text1);
        this.text2 = root.findViewById(R.id.text2);
        this.ivImage = root.findViewById(R.id.ivImage);
        // Tags the root with this binding so a later bind on the same root can find it instead of
        // building a new one.
        setRootTag(root);
        invalidateAll();
    }

    public static TwoTextIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_two_text_with_24dp_icon_and_arrow, parent, attachToParent);
    }

    public static TwoTextIconBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root is not attached anywhere and its layout params are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    public static TwoTextIconBinding bind(View view) {
        return (TwoTextIconBinding) DataBindingUtil.bind(view);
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
        // Always false, because the layout declares no variables for any id to match.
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
