package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import hammer.system.onsport.widgets.ActionCard;

/** Generated-kind base binding: the views with ids and the variables of its layout. */
public abstract class BaseServicePaymentBinding extends ViewDataBinding {

    public final ActionCard valueCard;
    public final ActionCard descriptionCard;
    public final TextView infoText;

    protected BaseServicePaymentBinding(DataBindingComponent bindingComponent, View root, ActionCard valueCard, ActionCard descriptionCard, TextView infoText) {
        super(bindingComponent, root, 5);
        this.valueCard = valueCard;
        this.descriptionCard = descriptionCard;
        this.infoText = infoText;
    }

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
