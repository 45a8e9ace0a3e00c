/*
 * Shows the gifts of one gift group in a RecyclerView: ordinary gifts as checkable rows and access
 * gifts as an action card that lists the chosen gyms. The constructor rewrites the passed-in items
 * list in place, splitting multi-quantity gifts into one row each and sorting by gift type, so
 * binding positions refer to that rewritten list. Row state comes from the public selectedGifts,
 * selectedGyms and readOnly fields, read at bind time. Taps go to giftListener or gymListener, so
 * callers set these fields and call a notify method for rows to change.
 */
package app.valnedor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.models.time.FormatHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import app.clicks.ClickDispatcher;

import com.nfg.wpushkinsky.R;
import app.model.Customer;

import hammer.system.onsport.widgets.ActionCard;

import app.items.ClickHandler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.model.MembershipPriceItemGift;
import app.model.MembershipPriceItemGiftGroup;
import app.model.PurchaseType;
import app.model.SimpleData;

import transforms.GymNameTransform;
import transforms.GymNameTransformShort;

import util.PriceFormatter;

public final class GiftsPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList<MembershipPriceItemGift> items;
    /**
     * Rows are shown as checked when this list contains their gift, compared with equals.
     */
    public ArrayList<MembershipPriceItemGift> selectedGifts;
    public GiftSelectionListener giftListener;
    public GymSelectionListener gymListener;
    public final ArrayList<SimpleData> selectedGyms;
    /**
     * View type used for access-gift cards; ordinary rows use DividerViewHolder.TYPE_DIVIDER,
     * which is 0.
     */
    public final int actionViewType = 1;
    public boolean readOnly;

    public GiftsPickerAdapter(final Context context, ArrayList<MembershipPriceItemGift> items, MembershipPriceItemGiftGroup giftGroup) {
        this.context = context;
        // items keeps the caller's list and is appended to below, so the caller's list gains the
        // split rows too.
        this.items = items;
        selectedGyms = new ArrayList<>();
        selectedGifts = new ArrayList<>();

        // Parse availableQuantity, defaulting to 1 if null
        int availableQuantity = 1;
        Number groupQuantity = giftGroup.getAvailableQuantity();
        if (groupQuantity != null) {
            availableQuantity = groupQuantity.intValue();
        }

        // Duplicate items so each item represents 1 selection.
        // Filter out items that are handled by the Gym Picker (access type)
        List<MembershipPriceItemGift> nonAccessGifts = new ArrayList<>();
        // Only non-access gifts are split; access gifts stay as a single row for the gym card.
        for (MembershipPriceItemGift item : items) {
            if (item.getGiftType() != PurchaseType.access) {
                nonAccessGifts.add(item);
            }
        }

        // Duplicate items if their quantity is greater than 1
        for (MembershipPriceItemGift gift : nonAccessGifts) {
            // If API quantity is null or <= 1, it appears once by default.
            // If quantity > 1, we duplicate it (n) times so the user can click it n times.
            int quantity = 1;
            if (gift.getQuantity() != null) {
                quantity = gift.getQuantity().intValue();
            }

            // The original entry counts as the first copy, so a quantity of 3 adds two new rows
            // with quantity 1, giving 3 rows in all. A null, 0 or 1 quantity adds none. Copies go
            // into items while the loop walks the separate nonAccessGifts list, so the iterated
            // list is not modified.
            for (int i = 2; i <= quantity; i++) {
                this.items.add(new MembershipPriceItemGift(
                        gift.getGiftUid(),
                        gift.getGiftName(),
                        gift.getGiftType(),
                        1, // Split quantity into 1 per row
                        gift.getGymList()
                ));
            }
        }

        // Sort by gift type, descending
        if (this.items.size() > 1) {
            // compareValues gets the second item before the first, so gift types end up in
            // descending enum order. The sort is stable, so rows of the same type keep their
            // relative order, with copies after the originals.
            CollectionsKt.sortWith(this.items, new Comparator() {
                @Override
                public final int compare(Object first, Object second) {
                    return kotlin.comparisons.ComparisonsKt.compareValues(((MembershipPriceItemGift) second).getGiftType(), ((MembershipPriceItemGift) first).getGiftType());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Access gifts get the card type 1 and every other gift the row type 0; onCreateViewHolder
        // picks the layout from this value.
        return this.items.get(position).getGiftType() == PurchaseType.access ? this.actionViewType : DividerViewHolder.TYPE_DIVIDER;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Every visual property is set in both branches because holders are recycled and would
        // otherwise keep another row's look.
        if (holder instanceof DividerViewHolder) {
            DividerViewHolder divider_holder = (DividerViewHolder) holder;
            MembershipPriceItemGift item = items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "items[position]");
            MembershipPriceItemGift gift = item;
            ArrayList<MembershipPriceItemGift> selected = selectedGifts;
            GiftSelectionListener selectionListener = giftListener;
            int titleColor = R.color.textDark;
            boolean isReadOnly = readOnly;
            int size = items.size();
            Intrinsics.checkNotNullParameter(selected, "selectedGifts");
            TextView textView = (TextView) divider_holder.itemView.findViewById(R.id.title);
            textView.setText(gift.getGiftName());
            if (selected.contains(gift)) {
                View titleTextView = divider_holder.itemView.findViewById(R.id.title);
                Intrinsics.checkNotNullExpressionValue(titleTextView, "itemView.findViewById<TextView>(R.id.title)");
                PriceFormatter.applyColor((TextView) titleTextView, R.color.textDark);
                ((ImageView) divider_holder.itemView.findViewById(R.id.imgSelected)).setImageResource(R.drawable.ic_ok_filled);
            } else {
                View titleTextView2 = divider_holder.itemView.findViewById(R.id.title);
                Intrinsics.checkNotNullExpressionValue(titleTextView2, "itemView.findViewById<TextView>(R.id.title)");
                TextView titleView = (TextView) titleTextView2;
                // Read-only mode only dims unselected titles; the click listener below is still
                // attached.
                if (isReadOnly) {
                    titleColor = R.color.textLighter;
                }

                PriceFormatter.applyColor(titleView, titleColor);
                ((ImageView) divider_holder.itemView.findViewById(R.id.imgSelected)).setImageResource(R.drawable.checkbox_off);
            }

            // The plain background is set first so a recycled holder loses an earlier rounded
            // shape. A one-item list gets only the top-rounded shape, because the position 0 check
            // wins.
            divider_holder.itemView.setBackgroundResource(R.color.backgroundMainOn);
            if (position == 0) {
                divider_holder.itemView.setBackgroundResource(R.drawable.background_rounded16_top);
            } else if (size - 1 == position) {
                divider_holder.itemView.setBackgroundResource(R.drawable.background_rounded16_bottom);
            }

            ((ImageView) divider_holder.itemView.findViewById(R.id.imgSelected)).setVisibility(View.VISIBLE);
            // The listener is captured when the row is bound, so a giftListener set later takes
            // effect only after the row is bound again.
            divider_holder.itemView.setOnClickListener(v -> { if (selectionListener != null) selectionListener.onGiftSelected(gift); });

            // Hide separator for the last item
            divider_holder.itemView.findViewById(R.id.separatorBottom).setVisibility(position == (size - 1) ? View.GONE : View.VISIBLE);
        }

        if (holder instanceof GiftCardViewHolder) {
            GiftCardViewHolder card_holder = (GiftCardViewHolder) holder;
            Object item = items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "items[position]");
            MembershipPriceItemGift gift = (MembershipPriceItemGift) item;
            ArrayList<SimpleData> selected = selectedGyms;
            GymSelectionListener selectionListener = gymListener;
            int titleColor = R.color.textDark;
            boolean isReadOnly = readOnly;
            Intrinsics.checkNotNullParameter(selected, "selectedGyms");
            // Card rows are laid out as an ActionCard, so the holder's root view is cast to that
            // type.
            ActionCard itemView = (ActionCard) card_holder.itemView;
            itemView.getTopSeparator().setVisibility(View.GONE);
            itemView.getIconRight().setVisibility(View.VISIBLE);
            itemView.setTitleText(((ActionCard) card_holder.itemView).getContext().getString(R.string.gifts_picker_gift_gym_picker_row_title));
            Context context = ((ActionCard) card_holder.itemView).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            List<SimpleData> gyms = selected;
            Function1 gymNameTransform;
            // Bit mask of the joining arguments left at their defaults
            int defaultMask;
            String andMore = null;
            // Example: with five selected gyms, only the first two are joined, using the short
            // name transform, and the and_more string is formatted with 3. With two or fewer, all
            // are joined with the full transform and no suffix.
            if (selected.size() > 2) {
                gyms = CollectionsKt.take(selected, 2);
                String andMoreFormat = context.getString(R.string.and_more);
                Intrinsics.checkNotNullExpressionValue(andMoreFormat, "context.getString(R.string.and_more)");
                andMore = FormatHelper.format(new Object[]{selected.size() - 2}, 1, andMoreFormat, "format(format, *args)");
                gymNameTransform = GymNameTransformShort.INSTANCE;
                defaultMask = 26;
            } else {
                gymNameTransform = GymNameTransform.INSTANCE;
                defaultMask = 30;
            }

            // joinToString gets ", " as separator, an empty prefix, the and-more text as postfix,
            // limit -1 so nothing is cut, "..." as the truncation marker, and the chosen transform
            // to turn each SimpleData into text.
            itemView.setDescriptionText(CollectionsKt.joinToString(gyms, ", ", "", andMore == null ? "" : andMore, -1, "...", gymNameTransform));
            ArrayList<Customer> giftGyms = gift.getGymList();
            // A gift without a gym list gets no click listener set on its card here.
            if (giftGyms != null) {
                itemView.setOnClickListener(new ClickHandler(11, selectionListener, giftGyms));
            }

            // With gyms chosen, the right icon becomes a cross whose taps go to a ClickDispatcher
            // holding the gym listener. Otherwise it shows an arrow and its click listener is
            // removed, so a recycled card loses the old cross action.
            if (selected.size() > 0) {
                (itemView.getIconRight()).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_cross));
                (itemView.getIconRight()).setOnClickListener(new ClickDispatcher(29, selectionListener));
                TextView titleView2 = itemView.getTitle();
                PriceFormatter.applyColor(titleView2, titleColor);
            } else {
                (itemView.getIconRight()).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_arrow_point_to_right));
                (itemView.getIconRight()).setOnClickListener(null);
                TextView titleView3 = itemView.getTitle();
                if (isReadOnly) {
                    titleColor = R.color.textLighter;
                }

                PriceFormatter.applyColor(titleView3, titleColor);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = this.context;
        if (position == DividerViewHolder.TYPE_DIVIDER) {
            View dividerView = LayoutInflater.from(context).inflate(R.layout.item_simple_data_picker_divider, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(dividerView, "from(context).inflate(\n \u2026  false\n                )");
            return new DividerViewHolder(dividerView);
        }

        View cardView = LayoutInflater.from(context).inflate(R.layout.item_action_card, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(cardView, "from(context).inflate(\n \u2026  false\n                )");
        return new GiftCardViewHolder(cardView);
    }

    public interface GiftSelectionListener {
        void onGiftSelected(MembershipPriceItemGift membershipPriceItemGift);
    }

    /**
     * onGymsSelected receives the chosen gyms; onClearSelection has no argument.
     */
    public interface GymSelectionListener {
        void onClearSelection();

        void onGymsSelected(ArrayList<SimpleData> arrayList);
    }

    public static final class DividerViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE_DIVIDER;

        static {
            TYPE_DIVIDER = 0;
        }

        public DividerViewHolder(View view) {
            super(view);
        }
    }

    /**
     * TYPE_CARD equals TYPE_DIVIDER; the adapter tells cards apart by actionViewType, not by this
     * constant.
     */
    public static final class GiftCardViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE_CARD;

        static {
            TYPE_CARD = 0;
        }

        public GiftCardViewHolder(View view) {
            super(view);
        }
    }


}
