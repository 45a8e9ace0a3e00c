/*
 * Wraps the service pack price list layout, whose root is a pull-to-refresh container holding a
 * list. inflate creates the views and passes the root to bind, which checks for the list before
 * building the binding; every data-binding hook does nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.nfg.wpushkinsky.R;

/**
 * Binding for layout fragment_service_pack_price_list.xml, written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root.
 */
public class FragmentServicePackPriceListBinding extends ViewDataBinding {

    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    protected FragmentServicePackPriceListBinding(SwipeRefreshLayout root, RecyclerView recyclerView) {
        // No binding component is passed; the root reaches the base class as the layout root.
        super((Object) null, root, 0);
        this.swipeRefresh = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return swipeRefresh;
    }

    public static FragmentServicePackPriceListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_service_pack_price_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentServicePackPriceListBinding bind(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            // Fails at bind time and names the missing id's resource, rather than returning a
            // binding with a null list.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.recyclerView));
        }
        // The cast needs the given view itself to be the SwipeRefreshLayout; any other root throws
        // ClassCastException.
        return new FragmentServicePackPriceListBinding((SwipeRefreshLayout) view, recyclerView);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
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
