/*
 * Declares the views of a gym detail panel and a GymViewModel variable. The views are cards, a map
 * button, expandable layouts, two texts, a services list, and a paged photo area with its
 * indicator. The constructor only stores views that were already inflated. setViewModel is left to
 * a subclass, which decides how the model is stored and when views are rebound.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.zhpan.indicator.IndicatorView;

import gym.GymViewModel;
import hammer.system.onsport.widgets.ActionCard2;

public abstract class ActionPanelBinding extends ViewDataBinding {

    public final ActionCard2 hoursCard;
    public final ActionCard2 scheduleCard;
    public final MaterialButton mapButton;
    public final LinearLayout expandedLayout;
    public final LinearLayout detailsLayout;
    public final AppCompatTextView addressText;
    public final FrameLayout headerFrame;
    public final ActionCard2 membershipCard;
    public final RecyclerView servicesList;
    public final TextView phoneText;
    public final IndicatorView pageIndicator;
    public final ViewPager2 pager;

    public GymViewModel mViewModel;

    /**
     * The 3 passed to the superclass is the count of observable fields the binding may watch.
     * Several parameters share a type (three ActionCard2, two LinearLayout), so the caller's
     * argument order alone decides which view lands in which field.
     */
    public ActionPanelBinding(Object obj, View view, ActionCard2 hoursCard, ActionCard2 scheduleCard, MaterialButton mapButton, LinearLayout expandedLayout, LinearLayout detailsLayout, AppCompatTextView addressText, FrameLayout headerFrame, ActionCard2 membershipCard, RecyclerView servicesList, TextView phoneText, IndicatorView pageIndicator, ViewPager2 pager) {
        super(obj, view, 3);
        this.hoursCard = hoursCard;
        this.scheduleCard = scheduleCard;
        this.mapButton = mapButton;
        this.expandedLayout = expandedLayout;
        this.detailsLayout = detailsLayout;
        this.addressText = addressText;
        this.headerFrame = headerFrame;
        this.membershipCard = membershipCard;
        this.servicesList = servicesList;
        this.phoneText = phoneText;
        this.pageIndicator = pageIndicator;
        this.pager = pager;
    }

    /**
     * Abstract so a concrete binding can record the model and schedule a rebind of the views that
     * depend on it.
     */
    public abstract void setViewModel(GymViewModel gymViewModel);
}
