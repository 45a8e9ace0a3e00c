/*
 * Holds three ActionCard widgets and two TextViews of a bound layout, each stored in argument
 * order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hammer.system.onsport.widgets.ActionCard;

public abstract class ThreeCardsBinding extends ViewDataBinding {

    public final ActionCard firstCard;

    public final ActionCard secondCard;

    public final ActionCard thirdCard;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public ThreeCardsBinding(Object bindingComponent, View root,
        ActionCard actionCard,
        ActionCard actionCard5,
        ActionCard eventsButton,
        TextView firstLabel,
        TextView secondLabel) {
        // Reserves four observable field slots even though this class declares no view model or
        // setter; eventsButton is stored as thirdCard.
        super(bindingComponent, root, 4);
        this.firstCard = actionCard;
        this.secondCard = actionCard5;
        this.thirdCard = eventsButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
