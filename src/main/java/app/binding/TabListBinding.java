/*
 * Declares the views of a screen with a tab strip, two lists and a refresh layout, along with a
 * TrainingViewModel variable that a concrete subclass binds in setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import app.training.TrainingViewModel;

public abstract class TabListBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    public final SwipeRefreshLayout refreshLayout;

    public TrainingViewModel mViewModel;

    /**
     * The 2 passed to the superclass reserves two observable slots. The two RecyclerView
     * parameters share a type, so argument order alone decides which one becomes primaryList.
     */
    public TabListBinding(Object obj, View view, TabLayout tabLayout, RecyclerView primaryList, RecyclerView secondaryList, SwipeRefreshLayout refreshLayout) {
        super(obj, view, 2);
        this.tabLayout = tabLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(TrainingViewModel trainingViewModel);
}
