package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.nfg.wpushkinsky.R;
import com.zhpan.indicator.IndicatorView;

import app.binding.ActionPanelBinding;
import gym.GymViewModel;
import hammer.system.onsport.widgets.ActionCard2;

/**
 * Binding class of activity_gym as ActivityDetailedGym knows it: the gym detail views of
 * ActionPanelBinding, with the photo pager also as vpPhotos, the pager's frame (viewPagerLayout,
 * null when the layout lacks it) and the viewModel property.
 */
public abstract class ActivityGymBinding extends ActionPanelBinding {

    public final ViewPager2 vpPhotos;
    public final View viewPagerLayout;

    public ActivityGymBinding(Object obj, View view, ActionCard2 hoursCard, ActionCard2 scheduleCard, MaterialButton mapButton, LinearLayout expandedLayout, LinearLayout detailsLayout, AppCompatTextView addressText, FrameLayout headerFrame, ActionCard2 membershipCard, RecyclerView servicesList, TextView phoneText, IndicatorView pageIndicator, ViewPager2 pager) {
        super(obj, view, hoursCard, scheduleCard, mapButton, expandedLayout, detailsLayout, addressText, headerFrame, membershipCard, servicesList, phoneText, pageIndicator, pager);
        this.vpPhotos = pager;
        this.viewPagerLayout = view.findViewById(R.id.viewPagerLayout);
    }

    public GymViewModel getViewModel() {
        return mViewModel;
    }
}
