package app.binding;

import com.nfg.wpushkinsky.R;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.zhpan.indicator.IndicatorView;
import hammer.system.onsport.widgets.ActionCard;
import app.dispatch.ScheduleViewModel;

/** Generated-kind base binding: the views with ids and the variables of its layout. */
public abstract class GameDetailBindingBase extends ViewDataBinding {
    // the photo indicator under the name the game observers read
    public final IndicatorView indicatorView;
    // the action button (found by id) and the photo indicator under the names GameDetailsFragment reads
    public final View btnAction;
    public final IndicatorView indicator;

    public final ActionCard actionCard;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ImageView ivBack;
    public final TextView sessionsText;
    public final TextView dateText;
    public final TextView descriptionText;
    public final TextView placeText;
    public final TextView timeText;
    public final TextView nameText;
    public final IndicatorView vIndicator;
    public final ViewPager2 vpPhotos;

    public ScheduleViewModel viewModel;

    protected GameDetailBindingBase(DataBindingComponent bindingComponent, View root, ActionCard actionCard, MaterialButton primaryButton, MaterialButton secondaryButton, ImageView ivBack, TextView sessionsText, TextView dateText, TextView descriptionText, TextView placeText, TextView timeText, TextView nameText, IndicatorView vIndicator, ViewPager2 vpPhotos) {
        super(bindingComponent, root, 7);
        this.indicatorView = vIndicator;
        this.btnAction = root.findViewById(R.id.btnAction);
        this.indicator = vIndicator;
        this.actionCard = actionCard;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.ivBack = ivBack;
        this.sessionsText = sessionsText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.placeText = placeText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.vIndicator = vIndicator;
        this.vpPhotos = vpPhotos;
    }

    public abstract void setViewModel(ScheduleViewModel viewModel);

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
