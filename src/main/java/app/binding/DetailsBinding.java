/*
 * Holds references to the views of a bound layout with four RecyclerViews, many TextViews, three
 * ImageViews and a MaterialButton, plus a MembershipPurchaseViewModel slot that the abstract
 * setViewModel takes. Every view except one arrives through the constructor, and priceView is
 * looked up by id in the root.
 */
package app.binding;

import com.nfg.wpushkinsky.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import membership.MembershipPurchaseViewModel;

public abstract class DetailsBinding extends ViewDataBinding {
    // the price text the membership observer reads, found by id
    public final TextView priceView;

    /**
     * Not final and not assigned here; it stays null until setViewModel stores a model.
     */
    public MembershipPurchaseViewModel viewModel;

    public final ImageView firstIcon;

    public final TextView firstLabel;

    public final TextView titleView;

    public final MaterialButton actionButton;

    public final TextView firstValue;

    public final TextView secondValue;

    public final TextView thirdValue;

    public final TextView fourthValue;

    public final ImageView secondIcon;

    public final TextView secondLabel;

    public final ImageView thirdIcon;

    public final TextView fourthLabel;

    public final RecyclerView firstList;

    public final RecyclerView secondList;

    public final RecyclerView thirdList;

    public final RecyclerView fourthList;

    public final TextView firstHeader;

    public final TextView secondHeader;

    public final TextView thirdHeader;

    public final TextView fourthHeader;

    public final TextView fifthLabel;

    public final TextView sixthLabel;

    /**
     * Arguments are stored by position, and that order differs both from the field order and from
     * many of the names. areaName goes to titleView, calendar to firstIcon, mainValue to
     * firstLabel, perimeter to firstValue, mainLabel to secondLabel and subtitle to fourthLabel. A
     * caller therefore has to pass the views in this parameter order.
     */
    public DetailsBinding(Object bindingComponent, View root,
        TextView areaName,
        MaterialButton btnAction,
        TextView perimeter,
        TextView ageInterval,
        TextView mainTitle,
        TextView description,
        ImageView calendar,
        ImageView imageView42,
        TextView mainValue,
        TextView mainLabel,
        ImageView imageView43,
        TextView subtitle,
        RecyclerView rvGallery,
        RecyclerView activities,
        RecyclerView recyclerView5,
        RecyclerView recyclerView6,
        TextView textView49,
        TextView gallery,
        TextView structure,
        TextView lifeconstruct,
        TextView createdDateTime,
        TextView updatedDateTime) {
        // Reserves six observable field slots for change tracking in a subclass.
        super(bindingComponent, root, 6);
        // findViewById returns null when the root holds no view with this id, so priceView can be
        // null while every other field holds a passed-in view.
        this.priceView = root.findViewById(R.id.priceView);
        this.firstIcon = calendar;
        this.firstLabel = mainValue;
        this.titleView = areaName;
        this.actionButton = btnAction;
        this.firstValue = perimeter;
        this.secondValue = ageInterval;
        this.thirdValue = mainTitle;
        this.fourthValue = description;
        this.secondIcon = imageView42;
        this.secondLabel = mainLabel;
        this.thirdIcon = imageView43;
        this.fourthLabel = subtitle;
        this.firstList = rvGallery;
        this.secondList = activities;
        this.thirdList = recyclerView5;
        this.fourthList = recyclerView6;
        // The four list headers come from textView49, gallery, structure and lifeconstruct in that
        // order, and the two date texts become fifthLabel and sixthLabel.
        this.firstHeader = textView49;
        this.secondHeader = gallery;
        this.thirdHeader = structure;
        this.fourthHeader = lifeconstruct;
        this.fifthLabel = createdDateTime;
        this.sixthLabel = updatedDateTime;
    }

    public abstract void setViewModel(MembershipPurchaseViewModel viewModel);
}
