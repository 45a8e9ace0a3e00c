/*
 * Keeps the views of a layout that has a pager, a page indicator, two RecyclerViews, several
 * TextViews, a button and a FrameLayout, together with an EmployeeViewModel slot. Most views
 * arrive through the constructor, while three are looked up by id inside the root view. The pager
 * and the indicator can each be reached under two field names that point to the same object.
 */
package app.binding;

import com.nfg.wpushkinsky.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.zhpan.indicator.IndicatorView;

import app.employee.EmployeeViewModel;

public abstract class CarouselBinding extends ViewDataBinding {
    // the views the employee observer reads: the photo indicator, and the name, info list and categories found by id
    public final IndicatorView pageIndicator;
    public final TextView nameText;
    public final RecyclerView infoList;
    public final TextView categoriesText;

    public final MaterialButton button;

    public final FrameLayout container;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    /**
     * Not assigned here; the abstract setViewModel is declared for that.
     */
    public EmployeeViewModel viewModel;

    public final TextView subtitleView;

    public final IndicatorView indicatorView;

    public final ViewPager2 pager;

    /** The photo pager under the name EmployeeDetailsFragment reads. */
    public final ViewPager2 vpPhotos;

    public CarouselBinding(Object bindingComponent, View root,
        MaterialButton btnCarouselBottomAction,
        FrameLayout container,
        RecyclerView recyclerView,
        TextView textView27,
        TextView textView28,
        IndicatorView carouselDots,
        ViewPager2 pager) {
        // Reserves one observable field slot for change tracking in a subclass.
        super(bindingComponent, root, 1);
        this.pageIndicator = carouselDots;
        // findViewById returns null when the root holds no view with that id, so these three
        // fields are null for a layout without those ids.
        this.nameText = root.findViewById(R.id.nameText);
        this.infoList = root.findViewById(R.id.infoList);
        this.categoriesText = root.findViewById(R.id.categoriesText);
        this.button = btnCarouselBottomAction;
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleView = textView27;
        this.subtitleView = textView28;
        // This is the same instance as pageIndicator, and vpPhotos below is the same as pager, so
        // a change made through either name affects one widget.
        this.indicatorView = carouselDots;
        this.pager = pager;
        this.vpPhotos = pager;
    }

    public abstract void setViewModel(EmployeeViewModel viewModel);
}
