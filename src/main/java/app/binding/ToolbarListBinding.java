/*
 * Declares the views of a list screen: a toolbar, a title, a progress bar, two lists, a refresh
 * layout and an extended floating action button. It also holds a GymScheduleViewModel variable
 * that a concrete subclass binds through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.schedule.GymScheduleViewModel;

public abstract class ToolbarListBinding extends ViewDataBinding {

    public final ExtendedFloatingActionButton fab;
    public final ProgressBar progressBar;
    public final RecyclerView list;
    public final RecyclerView secondaryList;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;
    public final TextView titleText;

    public GymScheduleViewModel mViewModel;

    /**
     * The 4 passed to the superclass reserves four observable slots. list and secondaryList share
     * a type, so which view goes where depends only on argument order.
     */
    public ToolbarListBinding(Object obj, View view, ExtendedFloatingActionButton fab, ProgressBar progressBar, RecyclerView list, RecyclerView secondaryList, SwipeRefreshLayout refreshLayout, Toolbar toolbar, TextView titleText) {
        super(obj, view, 4);
        this.fab = fab;
        this.progressBar = progressBar;
        this.list = list;
        this.secondaryList = secondaryList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public abstract void setViewModel(GymScheduleViewModel gymScheduleViewModel);
}
