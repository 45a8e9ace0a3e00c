/*
 * Holds references to the views of one bound layout: four ActionCard widgets, a MaterialButton,
 * three ImageViews and three TextViews, each stored once by the constructor. It also keeps a
 * LockerRentViewModel slot, which the abstract setViewModel takes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.taldenor.LockerRentViewModel;
import hammer.system.onsport.widgets.ActionCard;

public abstract class ActionCardsBinding extends ViewDataBinding {

    public final ActionCard firstCard;

    public final ActionCard secondCard;

    public final ActionCard thirdCard;

    public final ActionCard fourthCard;

    public final MaterialButton actionButton;

    /**
     * Not final and not assigned here; it stays null until setViewModel stores a model.
     */
    public LockerRentViewModel viewModel;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    /**
     * Views reach their fields by argument position, not by parameter name: imageView40 goes to
     * firstIcon, the parameter named firstIcon goes to secondIcon, and thirdmembership goes to
     * thirdLabel.
     */
    public ActionCardsBinding(Object bindingComponent, View root,
        ActionCard actionCard,
        ActionCard actionCard2,
        ActionCard actionCard3,
        ActionCard actionCard4,
        MaterialButton button,
        ImageView imageView40,
        ImageView firstIcon,
        ImageView imageView41,
        TextView firstLabel,
        TextView secondLabel,
        TextView thirdmembership) {
        // The 8 tells ViewDataBinding how many observable field slots a subclass may register
        // listeners on.
        super(bindingComponent, root, 8);
        this.firstCard = actionCard;
        this.secondCard = actionCard2;
        this.thirdCard = actionCard3;
        this.fourthCard = actionCard4;
        this.actionButton = button;
        this.firstIcon = imageView40;
        this.secondIcon = firstIcon;
        this.thirdIcon = imageView41;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdmembership;
    }

    public abstract void setViewModel(LockerRentViewModel viewModel);
}
