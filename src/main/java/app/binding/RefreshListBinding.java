/*
 * Stores the views of a bound layout with a SwipeRefreshLayout, an ImageView, a LinearLayout, a
 * RecyclerView and a TextView. It also declares a ServicePackListViewModel slot that the abstract
 * setViewModel takes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.lanroria.ServicePackListViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {

    public final ImageView icon;

    public ServicePackListViewModel viewModel;

    public final LinearLayout container;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView emptyText;

    public RefreshListBinding(Object bindingComponent, View root,
        ImageView ivCheck,
        LinearLayout container,
        RecyclerView recyclerView,
        SwipeRefreshLayout refreshLayout,
        TextView textView53) {
        // Reserves three observable field slots; by argument position, ivCheck is stored as icon
        // and textView53 as emptyText.
        super(bindingComponent, root, 3);
        this.icon = ivCheck;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = textView53;
    }

    public abstract void setViewModel(ServicePackListViewModel viewModel);
}
