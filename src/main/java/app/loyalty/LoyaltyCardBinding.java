/*
 * Holds the views of one loyalty level's card, all set once by the constructor and never changed;
 * getRoot hands out the outer layout that holds the rest.
 */
package app.loyalty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** Binding of layout item_loyalty_card: one loyalty level's card. */
public final class LoyaltyCardBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialCardView card;
    public final View dividerEnd;
    public final View dividerStart;
    public final ImageView ivLogo;
    public final ImageView ivSelected;
    public final TextView tvName;
    public final TextView tvOwner;

    /**
     * Only stores the given views and checks nothing, so a null argument stays null in its field.
     */
    public LoyaltyCardBinding(LinearLayout root, MaterialCardView card, View dividerEnd, View dividerStart,
                              ImageView ivLogo, ImageView ivSelected, TextView tvName, TextView tvOwner) {
        this.root = root;
        this.card = card;
        this.dividerEnd = dividerEnd;
        this.dividerStart = dividerStart;
        this.ivLogo = ivLogo;
        this.ivSelected = ivSelected;
        this.tvName = tvName;
        this.tvOwner = tvOwner;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
