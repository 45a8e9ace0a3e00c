/*
 * Wraps the inflated membership price list layout. inflate creates the view tree, bind looks up
 * each required child by id and throws a NullPointerException naming any missing id, and the
 * constructor stores the results in public final fields. Past view lookup the binding layer is
 * inert: setVariable, executeBindings and hasPendingBindings do nothing, so viewModel is plain
 * storage behind its accessors. darkTab and redTab are not separate views but the back and
 * activeMember tabs held under a TextView type.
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
import app.membership5.FilterTabView;
import com.nfg.wpushkinsky.R;

/**
 * Binding for layout fragment_membership_price_list.xml, written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root.
 */
public class MembershipPriceListBinding extends ViewDataBinding {

    /**
     * Layout root, also returned by getRoot; bind requires the inflated view itself to be a
     * LinearLayout.
     */
    public final LinearLayout root;
    public final FilterTabView activeMember;
    public final FilterTabView back;
    /**
     * Same object as back, not a view of its own; writing to it changes the back tab.
     */
    public final TextView darkTab;
    public final RecyclerView list;
    public final FilterTabView memberShip;
    public final FilterTabView prepayment;
    public final TextView redTab;
    public final SwipeRefreshLayout refresherPrice;
    public final SwipeRefreshLayout swipeRefresh;
    public final View tagsButton;
    /**
     * Not observed: assigning it, directly or through setViewModel, triggers no rebind because
     * executeBindings does nothing.
     */
    public Object viewModel;

    protected MembershipPriceListBinding(LinearLayout root, FilterTabView activeMember, FilterTabView back, TextView darkTab, RecyclerView list, FilterTabView memberShip, FilterTabView prepayment, TextView redTab, SwipeRefreshLayout refresherPrice, SwipeRefreshLayout swipeRefresh, View tagsButton) {
        // Null binding component and zero local observable fields, since nothing here is observed.
        super((Object) null, root, 0);
        this.root = root;
        this.activeMember = activeMember;
        this.back = back;
        this.darkTab = darkTab;
        this.list = list;
        this.memberShip = memberShip;
        this.prepayment = prepayment;
        this.redTab = redTab;
        this.refresherPrice = refresherPrice;
        this.swipeRefresh = swipeRefresh;
        this.tagsButton = tagsButton;
    }

    /**
     * Covariant return type, so callers get the LinearLayout without casting.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static MembershipPriceListBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater builds no container layout params for the root until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    public static MembershipPriceListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; passing parent still lets the inflater build layout params for
        // it. Attaching happens separately below, so bind always receives the layout's own root
        // instead of the parent that attachToRoot=true would return.
        View root = inflater.inflate(R.layout.fragment_membership_price_list, parent, false);
        // When true, parent must be non-null, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MembershipPriceListBinding bind(View view) {
        // Throws ClassCastException if the given view is not a LinearLayout, for example when a
        // parent container is passed instead of the layout root.
        LinearLayout root = (LinearLayout) view;
        // Each lookup searches the whole subtree of view. A missing id raises NullPointerException
        // with the resource name, so a layout mismatch fails at bind time rather than at first
        // use.
        FilterTabView activeMember = view.findViewById(R.id.activeMember);
        if (activeMember == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.activeMember));
        }
        FilterTabView back = view.findViewById(R.id.back);
        if (back == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.back));
        }
        // The tabs ViewModelObserver styles as the active one: darkTab for Prepayment (back), redTab for Recaring (activeMember).
        TextView darkTab = back;
        RecyclerView list = view.findViewById(R.id.list);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.list));
        }
        FilterTabView memberShip = view.findViewById(R.id.memberShip);
        if (memberShip == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.memberShip));
        }
        FilterTabView prepayment = view.findViewById(R.id.prepayment);
        if (prepayment == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.prepayment));
        }
        // Alias again: redTab and activeMember are one view.
        TextView redTab = activeMember;
        SwipeRefreshLayout refresherPrice = view.findViewById(R.id.swipeRefresh);
        if (refresherPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.swipeRefresh));
        }
        SwipeRefreshLayout swipeRefresh = view.findViewById(R.id.swipeRefresh);
        if (swipeRefresh == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.swipeRefresh));
        }
        View tagsButton = view.findViewById(R.id.tagsButton);
        if (tagsButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tagsButton));
        }
        // Argument order must match the constructor's parameters; several share a type, so a swap
        // would still compile.
        return new MembershipPriceListBinding(root, activeMember, back, darkTab, list, memberShip, prepayment, redTab, refresherPrice, swipeRefresh, tagsButton);
    }

    public void setViewModel(Object viewModel) {
        // Only stores the value; no notification or rebind follows.
        this.viewModel = viewModel;
    }

    public Object getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so callers using the generic setVariable path cannot set
        // viewModel; only setViewModel does.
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
        // Always false, so executePendingBindings finds nothing to run on this binding.
        return false;
    }
}
