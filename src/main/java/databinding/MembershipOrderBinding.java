/*
 * Binds the membership order layout. inflate builds the views and adds the root only when asked.
 * bind requires the amount text, the pay button, the payment schedule block and its list, failing
 * with a NullPointerException that names a missing id. The view model is only stored and read
 * back: nothing here writes it into a view, and the overridden data-binding hooks are empty.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.nfg.wpushkinsky.R;

/**
 * Binding for layout fragment_membership_order.xml, written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root.
 */
public class MembershipOrderBinding extends ViewDataBinding {

    public final LinearLayout root;
    public final TextView amountView;
    public final View btnPay;
    public final View paymentScheduleView;
    public final RecyclerView rvSchedule;
    /**
     * Public and untyped, so callers may set it directly as well as through setViewModel; it
     * starts null.
     */
    public Object viewModel;

    protected MembershipOrderBinding(LinearLayout root, TextView amountView, View btnPay, View paymentScheduleView, RecyclerView rvSchedule) {
        // Null component and zero local fields leave the base class nothing to observe.
        super((Object) null, root, 0);
        this.root = root;
        this.amountView = amountView;
        this.btnPay = btnPay;
        this.paymentScheduleView = paymentScheduleView;
        this.rvSchedule = rvSchedule;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static MembershipOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MembershipOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the root afterwards means bind always receives the
        // layout root.
        View root = inflater.inflate(R.layout.fragment_membership_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MembershipOrderBinding bind(View view) {
        // The root is cast before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException before the checks for missing views run.
        LinearLayout root = (LinearLayout) view;
        TextView amountView = view.findViewById(R.id.amountView);
        if (amountView == null) {
            // getResourceName turns the id into its package:id/name form, so the message names the
            // absent view.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.amountView));
        }
        View btnPay = view.findViewById(R.id.btnPay);
        if (btnPay == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btnPay));
        }
        View paymentScheduleView = view.findViewById(R.id.paymentScheduleView);
        if (paymentScheduleView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.paymentScheduleView));
        }
        RecyclerView rvSchedule = view.findViewById(R.id.rvSchedule);
        if (rvSchedule == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rvSchedule));
        }
        return new MembershipOrderBinding(root, amountView, btnPay, paymentScheduleView, rvSchedule);
    }

    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
    }

    public Object getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variable is accepted; setViewModel or the public field is the only way the
        // view model arrives.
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
        // Always false, since executeBindings has nothing to apply.
        return false;
    }
}
