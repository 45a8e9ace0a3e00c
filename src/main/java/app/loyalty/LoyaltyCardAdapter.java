/*
 * Renders LoyaltyLevel items as cards. onCreateViewHolder inflates the card layout and gathers its
 * seven child views into a LoyaltyCardBinding. onBindViewHolder marks the current level, fills in
 * the name and owner, shows the start divider only on the first card and the end divider only on
 * the last, and sizes the card from the screen width. The owner name is read from the saved
 * UserProfile on each bind.
 */
package app.loyalty;

import androidx.viewbinding.ViewBindings;

import app.models.time.ListAdapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.nfg.wpushkinsky.R;

import kotlin.jvm.internal.Intrinsics;

import app.model.LoyaltyLevel;
import app.model.UserProfile;

public final class LoyaltyCardAdapter extends ListAdapter {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        Intrinsics.checkNotNullParameter(cardViewHolder, "holder");
        LoyaltyLevel loyaltyLevel = (LoyaltyLevel) this.items.get(position);
        Intrinsics.checkNotNullParameter(loyaltyLevel, "item");
        LoyaltyCardBinding cardBinding = cardViewHolder.binding;
        ImageView ivSelected = (ImageView) cardBinding.ivSelected;
        boolean isCurrent = Intrinsics.areEqual(loyaltyLevel.getCurrent(), Boolean.TRUE);
        // 8 and 0 are View.GONE and View.VISIBLE; the end divider stays hidden unless this is the
        // last card.
        int endDividerVisibility = 8;
        // The check mark shows only when getCurrent is exactly TRUE.
        ivSelected.setVisibility(isCurrent ? 0 : 8);
        ((TextView) cardBinding.tvName).setText(loyaltyLevel.getName());
        View root = (LinearLayout) cardBinding.root;
        Context context = root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
        // With no profile, the owner label is left blank.
        UserProfile userProfile = UserProfile.Companion.load(context);
        ((TextView) cardBinding.tvOwner)
                .setText(userProfile == null ? "" : new StringBuilder().append(userProfile.getFirstName()).append(' ')
                .append(userProfile.getLastName()).toString());
        View dividerStart = (View) cardBinding.dividerStart;
        int extraMargin;
        int startDividerVisibility;
        int gapCount;
        // The first card gets 8dp of extra margin, a visible start divider and one gap. Any other
        // card gets no extra margin and two gaps.
        if (position == 0) {
            extraMargin = 8;
            startDividerVisibility = 0;
            gapCount = 1;
        } else {
            gapCount = 2;
            startDividerVisibility = 8;
            extraMargin = 0;
        }
        dividerStart.setVisibility(startDividerVisibility);
        View dividerEnd = (View) cardBinding.dividerEnd;
        // The last card adds 8dp more and one gap fewer. A single card is both first and last, so
        // it ends with 16dp extra, both dividers visible and zero gaps.
        if (position == this.items.size() - 1) {
            extraMargin += 8;
            gapCount--;
            endDividerVisibility = 0;
        }
        dividerEnd.setVisibility(endDividerVisibility);
        MaterialCardView card = (MaterialCardView) cardBinding.card;
        // Example at density 2 on a 1080px screen: a middle card is 1080 - 32 - 64 = 984px, a
        // first or last card 1080 - 48 - 32 = 1000px, and a single card 1080 - 64 = 1016px.
        ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
        // Card width: screen width minus the margins in dp and one 16dp gap per visible divider side.
        layoutParams.width = root.getContext().getResources().getDisplayMetrics().widthPixels
                - (int) ((extraMargin + 16) * Resources.getSystem().getDisplayMetrics().density)
                - (int) (16 * Resources.getSystem().getDisplayMetrics().density) * gapCount;
        card.setLayoutParams(layoutParams);
        // The level's color is read as hex digits without the leading hash; Color.parseColor
        // throws IllegalArgumentException if the result is not a valid colour.
        card.setCardBackgroundColor(Color.parseColor("#" + loyaltyLevel.getColor()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loyalty_card, parent, false);
        // Tracks the view being looked up so the first missing one is reported.
        int missingId = R.id.card;
        MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.card);
        if (card != null) {
            missingId = R.id.dividerEnd;
            View dividerEnd = ViewBindings.findChildViewById(view, R.id.dividerEnd);
            if (dividerEnd != null) {
                missingId = R.id.dividerStart;
                View dividerStart = ViewBindings.findChildViewById(view, R.id.dividerStart);
                if (dividerStart != null) {
                    missingId = R.id.ivLogo;
                    ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLogo);
                    if (ivLogo != null) {
                        missingId = R.id.ivSelected;
                        ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSelected);
                        if (ivSelected != null) {
                            missingId = R.id.tvName;
                            TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                            if (tvName != null) {
                                missingId = R.id.tvOwner;
                                TextView tvOwner = (TextView) ViewBindings.findChildViewById(view, R.id.tvOwner);
                                if (tvOwner != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    LoyaltyCardBinding cardBinding = new LoyaltyCardBinding(root, card, dividerEnd, dividerStart, ivLogo,
                                            ivSelected, tvName, tvOwner);
                                    return new CardViewHolder(cardBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first view whose lookup returned null, for example dividerStart when
        // the card and end divider were found.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final class CardViewHolder extends RecyclerView.ViewHolder {
        public final LoyaltyCardBinding binding;

        public CardViewHolder(LoyaltyCardBinding binding) {
            super((LinearLayout) binding.root);
            this.binding = binding;
        }
    }
}
