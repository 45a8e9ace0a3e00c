/*
 * Declares the views of a pull-to-refresh list screen with an image, a container and a title, plus
 * a ServicePackListViewModel variable. A concrete subclass binds that variable through
 * setViewModel.
 */
package app.binding;

import com.nfg.wpushkinsky.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.lanroria.ServicePackListViewModel;

public abstract class RefreshListBinding2 extends ViewDataBinding {
    // the refresh layout under the name the service-pack observer reads
    public final SwipeRefreshLayout swipeRefresh;

    public final ImageView imageView;
    public final LinearLayout container;
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView titleText;

    public ServicePackListViewModel mViewModel;

    public RefreshListBinding2(Object obj, View view, ImageView imageView, LinearLayout container, RecyclerView list, SwipeRefreshLayout refreshLayout, TextView titleText) {
        super(obj, view, 2);
        // swipeRefresh and refreshLayout are assigned the same SwipeRefreshLayout, so code using
        // either name acts on one view. The 2 passed to the superclass reserves two observable
        // slots.
        this.swipeRefresh = refreshLayout;
        this.imageView = imageView;
        this.container = container;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ServicePackListViewModel servicePackListViewModel);
}
