package app.binding;

import com.nfg.wpushkinsky.R;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.base.BaseViewModel;
import app.games.GameListViewModel;

/** Generated-kind base binding: the views with ids and the variables of its layout. */
public abstract class GameListBinding extends ViewDataBinding {
    // the refresh layout under the name the game list observer reads
    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView itemList;
    public final SwipeRefreshLayout swipeRefresh;

    public BaseViewModel viewModel;

    protected GameListBinding(DataBindingComponent bindingComponent, View root, RecyclerView itemList, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, 2);
        this.refreshLayout = swipeRefresh;
        this.itemList = itemList;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setItems(GameListViewModel viewModel);

    /** Marks every expression dirty and schedules a pass. */
    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /** Variables are set through the typed setters. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
