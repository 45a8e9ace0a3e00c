/*
 * Keeps direct references to the views of fragment_balance_operation_history.xml. inflate builds
 * the view tree and hands it to bind, which looks up each child field by id, throws at the first
 * missing one and passes the views with the root to the constructor. Several fields share an id:
 * historyView, recyclerView and transactionsList all hold the transactionsList view, while
 * swipeRefresh and swipeRefreshLayout both hold the swipeRefresh view. No data binding runs, and
 * viewModel is only stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.nfg.wpushkinsky.R;

/**
 * Binding for layout fragment_balance_operation_history.xml, written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root.
 */
public class FragmentHistoryBinding extends ViewDataBinding {

    public final LinearLayout root;
    public final View button;
    public final View historyView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView transactionsList;
    /**
     * Starts null and changes only through direct assignment or setViewModel. No code here reads
     * it to update views.
     */
    public Object viewModel;

    /**
     * bind calls this with every view already checked as non-null. The base class receives no
     * component and zero observed fields.
     */
    protected FragmentHistoryBinding(LinearLayout root, View button, View historyView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, SwipeRefreshLayout swipeRefreshLayout, RecyclerView transactionsList) {
        super((Object) null, root, 0);
        this.root = root;
        this.button = button;
        this.historyView = historyView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.transactionsList = transactionsList;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind gets the layout root itself. When attachToParent
        // is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_balance_operation_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHistoryBinding bind(View view) {
        // A root that is not a LinearLayout fails here with a ClassCastException, before any
        // lookup runs.
        LinearLayout root = (LinearLayout) view;
        View button = view.findViewById(R.id.button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button));
        }
        // This lookup uses the transactionsList id, as the lookups at 236 and 248 do. All three
        // return the same view, so they pass or fail together.
        View historyView = view.findViewById(R.id.transactionsList);
        if (historyView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.transactionsList));
        }
        RecyclerView recyclerView = view.findViewById(R.id.transactionsList);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.transactionsList));
        }
        SwipeRefreshLayout swipeRefresh = view.findViewById(R.id.swipeRefresh);
        if (swipeRefresh == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.swipeRefresh));
        }
        // Same id as the lookup just above, so this field refers to the same SwipeRefreshLayout
        // object as swipeRefresh.
        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipeRefresh);
        if (swipeRefreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.swipeRefresh));
        }
        RecyclerView transactionsList = view.findViewById(R.id.transactionsList);
        if (transactionsList == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.transactionsList));
        }
        return new FragmentHistoryBinding(root, button, historyView, recyclerView, swipeRefresh, swipeRefreshLayout, transactionsList);
    }

    /**
     * Only stores the reference. Nothing is rebound or redrawn.
     */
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

    /**
     * No expressions exist, so executePendingBindings has no visible effect.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, because nothing is ever marked dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
