/*
 * Concrete binding for the booking date picker layout, extending FlexTagsBinding. The constructor
 * passes the update button, title, tag flexbox, progress bar, list and empty-text view to the
 * parent, then tags the root and invalidates. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings only clears those bits, since the layout holds
 * no expressions.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.typeinfo.BookingDatePickerViewModel;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.nfg.wpushkinsky.BR;
import com.nfg.wpushkinsky.R;

/** The binding the mapper makes for activity_booking_date_picker: FlexTagsBinding with its views found by id (a view the layout lacks stays null). */
public class FlexTagsBindingImpl extends FlexTagsBinding {
    /**
     * 0x1 marks a new view model and 0x2 a full invalidation. The field is -1 at first and becomes
     * 0x2 once the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public FlexTagsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                (MaterialButton) root.findViewById(R.id.btnUpdate),
                (TextView) root.findViewById(R.id.tvTitle),
                (FlexboxLayout) root.findViewById(R.id.tags),
                (ProgressBar) root.findViewById(R.id.progressBar),
                (RecyclerView) root.findViewById(R.id.recyclerView),
                (TextView) root.findViewById(R.id.tvEmptyText));
        setRootTag(root);
        // Runs after setRootTag, so the scheduled pass can find this binding from the root.
        invalidateAll();
    }

    @Override
    public void setViewModel(BookingDatePickerViewModel viewModel) {
        // The viewModel field is inherited from FlexTagsBinding. It is written before observers
        // are notified, so they read the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
            // The cast throws ClassCastException if the value given for BR.viewModel has another
            // type. Any other id leaves the state unchanged and returns false.
            setViewModel((BookingDatePickerViewModel) variable);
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
