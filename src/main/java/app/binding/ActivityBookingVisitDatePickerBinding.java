/*
 * Binding for the booking visit date picker layout. It keeps the empty view and the hours and
 * time-slot containers, found by id, plus an untyped view-model variable. No expression reads the
 * view model, so a binding pass only clears the dirty flag.
 */
package app.binding;

import com.nfg.wpushkinsky.R;
import android.widget.LinearLayout;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding for activity_booking_visit_date_picker: the root view only, no variables or expressions. */
public class ActivityBookingVisitDatePickerBinding extends ViewDataBinding {
    // the views BookingVisitDatePickerActivity fills, found by id
    public final View emptyView;
    public final LinearLayout hoursContainer;
    public final LinearLayout timeSlotsContainer;
    /**
     * -1 until the first pass so a pass is pending; invalidateAll sets 0x1 and executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityBookingVisitDatePickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityBookingVisitDatePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // findViewById returns null for an id missing from the inflated layout, so these fields
        // can be null.
        this.emptyView = root.findViewById(R.id.emptyView);
        this.hoursContainer = root.findViewById(R.id.hoursContainer);
        this.timeSlotsContainer = root.findViewById(R.id.timeSlotsContainer);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    protected Object mViewModel;

    public Object getViewModel() {
        return mViewModel;
    }

    /**
     * setVariable returns false for every id, so this typed setter is the only way in. It notifies
     * the viewModel property and requests a pass, though that pass only clears the flag.
     */
    public void setViewModel(Object viewModel) {
        this.mViewModel = viewModel;
        notifyPropertyChanged(com.nfg.wpushkinsky.BR.viewModel);
        super.requestRebind();
    }
}
