/*
 * Binds fragment_booking_personal, finding the views its callers use by id and holding one untyped
 * layout variable, viewModel. The static inflate and bind go through DataBindingUtil, which builds
 * this class from the layout. State is a flag word guarded by this object's lock: setViewModel ORs
 * in 0x1, invalidateAll sets it to 0x2, and both schedule a rebind. Because no expressions read
 * the model, executeBindings only zeroes the flags.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nfg.wpushkinsky.BR;
import com.nfg.wpushkinsky.R;

/**
 * Data binding for fragment_booking_personal (generated kind): the views with ids its callers use, found by id
 * (a view the inflated layout lacks stays null), and the layout variable viewModel.
 */
public class BookingPersonalBinding extends ViewDataBinding {
    public final View actionView;
    public final View submitButton;
    public final View cancelButtonContainer;
    public final TextView bookingClosed;
    public final TextView registeredSuccessfully;
    public final TextView confirmationWaitingTextView;
    /** The picker rows: club, trainer, service entry; the date and time row is submitButton. */
    public final TextView gymView;
    public final TextView employeeView;
    public final TextView serviceView;
    public final TextView priceView;
    /**
     * Typed Object, so any value is accepted and nothing here reads it.
     */
    protected Object mViewModel;
    /**
     * -1 sets every bit, so the binding counts as pending from the first moment.
     */
    private long mDirtyFlags = -1;

    public BookingPersonalBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so onFieldChange never fires for this binding.
        super(bindingComponent, root, 0);
        this.actionView = root.findViewById(R.id.actionView);
        this.submitButton = root.findViewById(R.id.submitButton);
        this.cancelButtonContainer = root.findViewById(R.id.cancelButtonContainer);
        this.bookingClosed = root.findViewById(R.id.bookingClosed);
        this.registeredSuccessfully = root.findViewById(R.id.registeredSuccessfully);
        this.confirmationWaitingTextView = root.findViewById(R.id.confirmationWaitingTextView);
        this.gymView = root.findViewById(R.id.gymView);
        this.employeeView = root.findViewById(R.id.employeeView);
        this.serviceView = root.findViewById(R.id.serviceView);
        this.priceView = root.findViewById(R.id.priceView);
        // Storing the binding on the root lets a later bind on that view find this instance.
        setRootTag(root);
        invalidateAll();
    }

    public static BookingPersonalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation goes through DataBindingUtil, which picks the binding class registered for the
        // layout.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_booking_personal, parent, attachToParent);
    }

    public static BookingPersonalBinding inflate(LayoutInflater inflater) {
        // A null parent and false means the view is built detached and its layout params come from
        // no parent.
        return inflate(inflater, null, false);
    }

    public static BookingPersonalBinding bind(View view) {
        return (BookingPersonalBinding) DataBindingUtil.bind(view);
    }

    public Object getViewModel() {
        return mViewModel;
    }

    public void setViewModel(Object viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 marks the variable changed. It is ORed in so an earlier invalidate bit
            // survives until the pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is replaced. That makes no
            // difference, because executeBindings clears every bit the same way.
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
        // Only the viewModel id is taken. For example, setVariable(BR.viewModel, m) stores m and
        // returns true, while any other id returns false.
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
            // Clearing under the lock keeps hasPendingBindings consistent with setViewModel on
            // another thread.
            mDirtyFlags = 0;
        }
    }
}
