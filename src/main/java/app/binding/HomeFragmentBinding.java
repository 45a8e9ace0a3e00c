/*
 * Binds fragment_home. bind looks up the refresh layout, banner pager, indicator and action list
 * by id and passes them to the constructor without null checks, so a missing view leaves its field
 * null. setViewModel stores the home view model, and so does setVariable when the value is a
 * HomeViewModel. executeBindings is empty and hasPendingBindings is always false, though
 * invalidateAll still requests a rebind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.nfg.wpushkinsky.R;
import com.zhpan.indicator.IndicatorView;

import app.handlers.HomeViewModel;

/**
 * Binding of fragment_home (the Home tab): the banner pager with its indicator and the action
 * grid, inside a pull-to-refresh layout. The layout has no binding expressions.
 */
public class HomeFragmentBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final ViewPager2 vpBanners;
    public final IndicatorView bannerIndicator;
    public final RecyclerView rvActions;
    public HomeViewModel viewModel;

    protected HomeFragmentBinding(View root, SwipeRefreshLayout swipeRefresh, ViewPager2 vpBanners,
                                  IndicatorView bannerIndicator, RecyclerView rvActions) {
        // Null component and no watched-field slots.
        super((Object) null, root, 0);
        this.swipeRefresh = swipeRefresh;
        this.vpBanners = vpBanners;
        this.bannerIndicator = bannerIndicator;
        this.rvActions = rvActions;
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then attached by hand; attachToParent true with a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeFragmentBinding bind(View root) {
        // The generic findViewById results are inferred as the parameter types; a view with a
        // matching id but another class throws ClassCastException here.
        return new HomeFragmentBinding(root,
                root.findViewById(R.id.swipeRefresh),
                root.findViewById(R.id.vpBanners),
                root.findViewById(R.id.bannerIndicator),
                root.findViewById(R.id.rvActions));
    }

    public HomeViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(HomeViewModel viewModel) {
        // A plain store that sets no flag and requests no rebind.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matches on the value's type and ignores variableId, so any id with a HomeViewModel is
        // accepted; null or another type returns false.
        if (variable instanceof HomeViewModel) {
            setViewModel((HomeViewModel) variable);
            return true;
        }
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
        // Schedules a pass that changes no view, because executeBindings is empty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, even right after invalidateAll.
        return false;
    }
}
