/*
 * Wraps fragment_membership_payment_schedule, whose root is a LinearLayout holding the schedule
 * RecyclerView. inflate creates the tree and passes it to bind, which casts the root and requires
 * rvSchedule. If rvSchedule is absent, bind throws a NullPointerException with the resource name.
 * The view model is an untyped slot that is stored and returned but never read by the binding, and
 * the data-binding overrides do nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.nfg.wpushkinsky.R;

/**
 * Binding for layout fragment_membership_payment_schedule.xml, written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root.
 */
public class PaymentScheduleBinding extends ViewDataBinding {

    public final LinearLayout root;
    public final RecyclerView rvSchedule;
    public Object viewModel;

    /**
     * Protected, so code outside this package and its subclasses gets instances from inflate or
     * bind, which guarantee rvSchedule is non-null.
     */
    protected PaymentScheduleBinding(LinearLayout root, RecyclerView rvSchedule) {
        super((Object) null, root, 0);
        this.root = root;
        this.rvSchedule = rvSchedule;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PaymentScheduleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.fragment_membership_payment_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaymentScheduleBinding bind(View view) {
        // A root that is not a LinearLayout fails here with ClassCastException before any id
        // lookup.
        LinearLayout root = (LinearLayout) view;
        RecyclerView rvSchedule = view.findViewById(R.id.rvSchedule);
        if (rvSchedule == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rvSchedule));
        }
        return new PaymentScheduleBinding(root, rvSchedule);
    }

    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
    }

    public Object getViewModel() {
        return viewModel;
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
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
