/*
 * Wraps the package-details layout in a ViewDataBinding subclass whose views are found and checked
 * in bind rather than by the data-binding runtime. bind looks up sixteen views, throws
 * NullPointerException naming the first missing id, and passes them all to the constructor.
 * inflate inflates the layout unattached, adds it to the parent on request, then binds it. The
 * view model is a plain field: setVariable ignores it, and the lifecycle overrides report nothing
 * pending and do no work.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;
import com.nfg.wpushkinsky.R;
import hammer.system.onsport.widgets.ActionCard;

/**
 * Binding for layout fragment_package_details_sl.xml, written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root. The one-letter field names are the ones the observers read.
 */
public class ServiceFragmentBinding extends ViewDataBinding {

    /**
     * The same object as the root view handed to super; getRoot returns it typed as LinearLayout.
     */
    public final LinearLayout root;
    public final ActionCard G;
    public final ActionCard H;
    public final ActionCard I;
    public final TextView J;
    public final MaterialButton K;
    public final View L;
    public final View M;
    public final View N;
    public final ImageView O;
    public final View S;
    public final TextView T;
    public final TextView U;
    public final View actionButton;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * A plain public field with no change notification, which setViewModel only stores.
     */
    public Object viewModel;

    protected ServiceFragmentBinding(LinearLayout root, ActionCard G, ActionCard H, ActionCard I, TextView J, MaterialButton K, View L, View M, View N, ImageView O, View S, TextView T, TextView U, View actionButton, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, SwipeRefreshLayout swipeRefresh) {
        // The Object cast selects the superclass constructor that takes an untyped binding
        // component; passing null with zero local fields means nothing is observed, matching
        // onFieldChange's false.
        super((Object) null, root, 0);
        this.root = root;
        this.G = G;
        this.H = H;
        this.I = I;
        this.J = J;
        this.K = K;
        this.L = L;
        this.M = M;
        this.N = N;
        this.O = O;
        this.S = S;
        this.T = T;
        this.U = U;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ServiceFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ServiceFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterward keeps the returned view as the layout
        // root, because inflating with attach true would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_package_details_sl, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ServiceFragmentBinding bind(View view) {
        // Throws ClassCastException if the layout root is not a LinearLayout.
        LinearLayout root = (LinearLayout) view;
        // Each lookup searches the whole tree under view, and G is the view with id
        // packageCardEndDate. The checks run in this order, so the message names the first absent
        // id.
        ActionCard G = view.findViewById(R.id.packageCardEndDate);
        if (G == null) {
            // getResourceName gives the id in its full package:type/name form for the message.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.packageCardEndDate));
        }
        ActionCard H = view.findViewById(R.id.packageCardCustomers);
        if (H == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.packageCardCustomers));
        }
        ActionCard I = view.findViewById(R.id.packageCardGyms);
        if (I == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.packageCardGyms));
        }
        TextView J = view.findViewById(R.id.packageName);
        if (J == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.packageName));
        }
        MaterialButton K = view.findViewById(R.id.packageButton);
        if (K == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.packageButton));
        }
        View L = view.findViewById(R.id.packageStatusLayout);
        if (L == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.packageStatusLayout));
        }
        View M = view.findViewById(R.id.packageReserveLayout);
        if (M == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.packageReserveLayout));
        }
        View N = view.findViewById(R.id.packageImageProgress);
        if (N == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.packageImageProgress));
        }
        ImageView O = view.findViewById(R.id.packageImage);
        if (O == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.packageImage));
        }
        View S = view.findViewById(R.id.packageDescriptionLayout);
        if (S == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.packageDescriptionLayout));
        }
        TextView T = view.findViewById(R.id.packageDescription);
        if (T == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.packageDescription));
        }
        TextView U = view.findViewById(R.id.packagePrice);
        if (U == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.packagePrice));
        }
        View actionButton = view.findViewById(R.id.actionButton);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.actionButton));
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.recyclerView));
        }
        // refreshLayout and swipeRefresh both come from R.id.swipeRefresh, so the two fields hold
        // the same SwipeRefreshLayout.
        SwipeRefreshLayout refreshLayout = view.findViewById(R.id.swipeRefresh);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.swipeRefresh));
        }
        // Repeats the lookup of the same id, so if the check above passed this one passes too.
        SwipeRefreshLayout swipeRefresh = view.findViewById(R.id.swipeRefresh);
        if (swipeRefresh == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.swipeRefresh));
        }
        // Arguments must follow the constructor's parameter order; several share a type, such as
        // the three TextViews, so a swap among them would still compile.
        return new ServiceFragmentBinding(root, G, H, I, J, K, L, M, N, O, S, T, U, actionButton, recyclerView, refreshLayout, swipeRefresh);
    }

    public void setViewModel(Object viewModel) {
        // No rebind or notification follows, so any view showing model data must be updated by the
        // caller.
        this.viewModel = viewModel;
    }

    public Object getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a variable set through the generic data-binding path is
        // not stored; the model enters only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty, because with no expressions there is nothing to apply on a pass.
     */
    @Override
    protected void executeBindings() {
    }

    /**
     * Requests no rebind, so nothing ever becomes pending.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since this class keeps no dirty state.
        return false;
    }
}
