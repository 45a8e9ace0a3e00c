/*
 * Holds the views of a tabbed layout, namely a LinearLayout, an ImageView, a TabLayout, a title
 * TextView and a ViewPager, with no view model and no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    public final LinearLayout tabContainer;

    public final ImageView tabIcon;

    public final TabLayout tabLayout;

    public final TextView titleView;

    public final ViewPager viewPager;

    public TabPagerBinding(Object bindingComponent, View root,
        LinearLayout tabContainer,
        ImageView tabIcon,
        TabLayout tabLayout,
        TextView texttitle,
        ViewPager viewPager) {
        // No observable field slots are reserved; texttitle is stored as titleView.
        super(bindingComponent, root, 0);
        this.tabContainer = tabContainer;
        this.tabIcon = tabIcon;
        this.tabLayout = tabLayout;
        this.titleView = texttitle;
        this.viewPager = viewPager;
    }
}
