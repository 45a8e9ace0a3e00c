/*
 * Builds the fragment_debt views by hand: inflate inflates the layout and hands its root to bind,
 * which finds each required view by id and throws if one is absent. The only data path is
 * setViewModel, which feeds the view model's total into totalPrice; the pass methods are empty, so
 * a binding pass never changes a view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.nfg.wpushkinsky.R;

/**
 * Binding for layout fragment_debt.xml, written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root.
 */
public class FragmentDebtBinding extends ViewDataBinding {

    public final LinearLayout root;
    public final View btnBuy;
    public final RecyclerView rvDebts;
    public final SwipeRefreshLayout swipeLayout;
    /**
     * bind finds refreshLayout by the swipeLayout id, so it and swipeLayout are one view.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final TextView totalPrice;
    private Object viewModel;

    protected FragmentDebtBinding(LinearLayout root, View btnBuy, RecyclerView rvDebts, SwipeRefreshLayout swipeLayout, SwipeRefreshLayout refreshLayout) {
        // The null cast to Object selects ViewDataBinding's Object-typed constructor; 0 local
        // fields means nothing observable is tracked.
        super((Object) null, root, 0);
        this.root = root;
        this.btnBuy = btnBuy;
        this.rvDebts = rvDebts;
        this.swipeLayout = swipeLayout;
        this.refreshLayout = refreshLayout;
        // Looked up here rather than in bind, so a layout without this id leaves totalPrice null
        // instead of throwing.
        this.totalPrice = root.findViewById(R.id.totalPrice);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentDebtBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDebtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets it supply layout params; addView does the
        // attaching, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_debt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDebtBinding bind(View view) {
        // Throws ClassCastException if the root is not a LinearLayout.
        LinearLayout root = (LinearLayout) view;
        View btnBuy = view.findViewById(R.id.btnBuy);
        // A missing required view throws NullPointerException naming the id through
        // getResourceName.
        if (btnBuy == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btnBuy));
        }
        RecyclerView rvDebts = view.findViewById(R.id.rvDebts);
        if (rvDebts == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rvDebts));
        }
        SwipeRefreshLayout swipeLayout = view.findViewById(R.id.swipeLayout);
        if (swipeLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.swipeLayout));
        }
        SwipeRefreshLayout refreshLayout = view.findViewById(R.id.swipeLayout);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.swipeLayout));
        }
        return new FragmentDebtBinding(root, btnBuy, rvDebts, swipeLayout, refreshLayout);
    }

    /** The debts' view model: the checked debts' total shows above the pay button. */
    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
        // setLifecycleOwner must come before this call, or the view model is only stored and
        // nothing observes its total; each call that does qualify adds another observer.
        if (viewModel instanceof ui.debt.DebtViewModel && getLifecycleOwner() != null) {
            ((ui.debt.DebtViewModel) viewModel).getTotalPrice().observe(getLifecycleOwner(), totalPrice::setText);
        }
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
