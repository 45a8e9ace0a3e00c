/*
 * Abstract base binding for the schedule details screen: it holds the layout's views and the view
 * model for a subclass to bind. Most views come in through the constructor. toPayView and
 * photoView are looked up by id on the root instead. The subclass supplies setViewModel, and since
 * setVariable refuses every id, the typed setter is the only way to set the model.
 */
package app.binding;

import com.nfg.wpushkinsky.R;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import app.detail.ScheduleDetailsViewModel;

/** Generated-kind base binding: the views with ids and the variables of its layout. */
public abstract class BaseScheduleDetailsBinding extends ViewDataBinding {
    // the views the schedule observers read, found by id
    public final TextView toPayView;
    /**
     * Found by id rather than passed in, so a layout without a photoView id leaves this null.
     */
    public final ImageView photoView;

    public final FrameLayout backgroundPink;
    public final MaterialButton cancelButton;
    public final MaterialButton registerButton;
    public final MaterialButton priceButton;
    public final Chip ageChip;
    public final Chip roomChip;
    public final Chip durationChip;
    public final ImageView ivBack;
    public final ShapeableImageView ivService;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView serviceDescriptionText;
    public final TextView gymText;
    public final TextView dateText;
    public final TextView serviceNameText;
    public final TextView employeeText;

    /**
     * Filled by the subclass's setViewModel, because this class only declares it.
     */
    public ScheduleDetailsViewModel viewModel;

    protected BaseScheduleDetailsBinding(DataBindingComponent bindingComponent, View root, FrameLayout backgroundPink, MaterialButton cancelButton, MaterialButton registerButton, MaterialButton priceButton, Chip ageChip, Chip roomChip, Chip durationChip, ImageView ivBack, ShapeableImageView ivService, SwipeRefreshLayout swipeRefresh, TextView serviceDescriptionText, TextView gymText, TextView dateText, TextView serviceNameText, TextView employeeText) {
        // The 2 passed up is the count of observable slots the subclass may register for change
        // tracking.
        super(bindingComponent, root, 2);
        // findViewById returns null when the id is missing, and nothing here checks it.
        this.toPayView = root.findViewById(R.id.toPayView);
        this.photoView = root.findViewById(R.id.photoView);
        this.backgroundPink = backgroundPink;
        this.cancelButton = cancelButton;
        this.registerButton = registerButton;
        this.priceButton = priceButton;
        this.ageChip = ageChip;
        this.roomChip = roomChip;
        this.durationChip = durationChip;
        this.ivBack = ivBack;
        this.ivService = ivService;
        this.swipeRefresh = swipeRefresh;
        this.serviceDescriptionText = serviceDescriptionText;
        this.gymText = gymText;
        this.dateText = dateText;
        this.serviceNameText = serviceNameText;
        this.employeeText = employeeText;
    }

    /**
     * Each subclass decides how storing the model schedules its binding pass.
     */
    public abstract void setViewModel(ScheduleDetailsViewModel viewModel);

    /** Marks every expression dirty and schedules a pass. */
    @Override
    public void invalidateAll() {
        // No dirty flags live in this class, so this only asks for a rebind.
        requestRebind();
    }

    /** Variables are set through the typed setters. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells a generic caller the id was not taken, and the view model must go
        // through setViewModel.
        return false;
    }
}
