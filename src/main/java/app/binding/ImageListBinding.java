/*
 * Holds a layout's container, image and list views together with a MembershipViewModel variable,
 * which a concrete subclass binds through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.installment.MembershipViewModel;

public abstract class ImageListBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final ImageView imageView;
    public final RecyclerView list;

    public MembershipViewModel mViewModel;

    /**
     * The 1 given to the superclass reserves a single observable slot; the views are only stored
     * here.
     */
    public ImageListBinding(Object obj, View view, LinearLayout container, ImageView imageView, RecyclerView list) {
        super(obj, view, 1);
        this.container = container;
        this.imageView = imageView;
        this.list = list;
    }

    public abstract void setViewModel(MembershipViewModel membershipViewModel);

    public MembershipViewModel getViewModel() {
        return mViewModel;
    }
}
