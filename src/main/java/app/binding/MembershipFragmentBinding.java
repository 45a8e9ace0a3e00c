/*
 * Declares the data-binding holder for the membership screen. It keeps final references to a
 * button, a container, an icon, a scroll view, three recycler lists and three text views, plus a
 * PaymentViewModel variable. A concrete binding subclass builds it and must pass the views in
 * constructor order. setViewModel is left abstract for that subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.PaymentViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class MembershipFragmentBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final ConstraintLayout container;
    public final TextView footerText;
    public final ImageView icon;
    public final NestedScrollView scrollView;
    public final TextView subtitleText;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final RecyclerView thirdList;
    public final TextView titleText;

    /**
     * Starts null and this class never writes it, so its value depends on the subclass's
     * setViewModel.
     */
    public PaymentViewModel viewModel;

    public abstract void setViewModel(PaymentViewModel viewModel);

    /**
     * Parameter order differs from field order: titleText comes third and footerText comes last.
     * Callers must follow this list, not the field list.
     */
    public MembershipFragmentBinding(
            Object bindingComponent,
            View root,
            MaterialButton button,
            ConstraintLayout container,
            TextView titleText,
            ImageView icon,
            TextView subtitleText,
            RecyclerView firstList,
            RecyclerView secondList,
            RecyclerView thirdList,
            NestedScrollView scrollView,
            TextView footerText
    ) {
        super(bindingComponent, root, 8);
        this.button = button;
        this.container = container;
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.scrollView = scrollView;
        this.footerText = footerText;
    }
}
