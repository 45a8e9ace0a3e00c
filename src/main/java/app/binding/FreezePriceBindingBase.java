package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import payment.OrderViewModel;

/** Generated-kind base binding: the views with ids and the variables of its layout. */
public abstract class FreezePriceBindingBase extends ViewDataBinding {

    public final MaterialButton freezeButton;
    public final ImageView ivBack;
    public final TextView priceText;
    public final RecyclerView rvFreezePriceList;

    public OrderViewModel viewModel;

    protected FreezePriceBindingBase(DataBindingComponent bindingComponent, View root, MaterialButton freezeButton, ImageView ivBack, TextView priceText, RecyclerView rvFreezePriceList) {
        // Three watched fields: loading, refreshing and the picked price (FreezePriceBinding 0, 1, 2).
        super(bindingComponent, root, 3);
        this.freezeButton = freezeButton;
        this.ivBack = ivBack;
        this.priceText = priceText;
        this.rvFreezePriceList = rvFreezePriceList;
    }

    public abstract void setViewModel(OrderViewModel viewModel);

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
