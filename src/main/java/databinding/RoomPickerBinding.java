/*
 * Data binding for the room picker that keeps the dirty-flag bookkeeping of a binding with no
 * variables. The constructor finds the back button, title and room list by id, tags the root and
 * marks itself dirty. executeBindings clears the flags when the base class runs the rebind.
 * Nothing is written into the views, so callers fill them directly.
 */
package databinding;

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
 * Data binding for activity_room_picker (generated kind): the views with ids its callers use, found by id
 * (a view the inflated layout lacks stays null).
 */
public class RoomPickerBinding extends ViewDataBinding {
    public final View backButton;
    public final TextView titleTextView;
    public final RecyclerView roomList;
    /**
     * Zero means up to date. The value starts at -1, becomes 0x2 when the constructor calls
     * invalidateAll, and stays there until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public RoomPickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.backButton = root.findViewById(R.id.backButton);
        this.titleTextView = root.findViewById(R.id.titleTextView);
        this.roomList = root.findViewById(R.id.roomList);
        // Tagging the root lets DataBindingUtil find this binding later from the root view.
        setRootTag(root);
        invalidateAll();
    }

    public static RoomPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil chooses the class from the layout id and, with attachToParent true, adds
        // the root to parent itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_room_picker, parent, attachToParent);
    }

    public static RoomPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RoomPickerBinding bind(View view) {
        // Returns the binding for a view already inflated from this layout; the cast fails if
        // DataBindingUtil maps the view to another binding class.
        return (RoomPickerBinding) DataBindingUtil.bind(view);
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
        // No variables exist, so every id is rejected and nothing is marked dirty.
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
