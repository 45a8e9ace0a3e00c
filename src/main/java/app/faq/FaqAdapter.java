/*
 * Displays FAQ questions as expandable rows in a RecyclerView. onCreateViewHolder inflates each
 * row and wraps it in FaqViewHolder, which keeps the layout's first background so it can be
 * restored on reused views. onBindViewHolder picks each row's background and divider from its
 * position, fills in the question and answer, and shows or hides the answer from the item's
 * expanded flag. A tap goes through FaqClickListener, which flips that flag and asks the adapter
 * to rebind the row, so the expanded state lives in the FaqQuestion objects and not in the views.
 */
package app.faq;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import java.util.ArrayList;

import app.model.FaqQuestion;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public final class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * The list is kept by reference, not copied. Size and items are read from it on every call, so
     * changes the caller makes appear only after the caller notifies the adapter.
     */
    public final ArrayList<FaqQuestion> items;

    public FaqAdapter(Context context, ArrayList<FaqQuestion> arrayList) {
        this.context = context;
        this.items = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof FaqViewHolder) {
            Object obj = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "items[position]");
            final FaqQuestion faqQuestion = (FaqQuestion) obj;
            // A single row gets all corners rounded and no divider. The first row gets rounded top
            // corners and a divider, and the last row gets rounded bottom corners and no divider.
            // Middle rows get the layout's own background and show the divider.
            if (getItemCount() == 1) {
                holder.itemView.setBackground(AppCompatResources.getDrawable(this.context, R.drawable.background_rounded16));
                holder.itemView.findViewById(R.id.divider).setVisibility(View.GONE);
            } else if (position == 0) {
                holder.itemView.setBackground(AppCompatResources.getDrawable(this.context, R.drawable.background_rounded16_top));
                holder.itemView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
            } else if (position == getItemCount() - 1) {
                holder.itemView.setBackground(AppCompatResources.getDrawable(this.context, R.drawable.background_rounded16_bottom));
                holder.itemView.findViewById(R.id.divider).setVisibility(View.GONE);
            } else {
                // A recycled middle row may still carry the rounded background of an earlier first
                // or last row. Restoring the drawable saved at creation undoes that.
                holder.itemView.setBackground(((FaqViewHolder) holder).defaultBackground);
                holder.itemView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
            }
            ((TextView) holder.itemView.findViewById(R.id.tvQuestion)).setText(faqQuestion.getQuestion());
            ((TextView) holder.itemView.findViewById(R.id.tvAnswer)).setText(faqQuestion.getAnswer());
            // Type 0 selects the FAQ branch of FaqClickListener. The position is fixed here at
            // bind time, and it is the index the listener later passes to notifyItemChanged.
            holder.itemView.setOnClickListener(new FaqClickListener(position, 0, faqQuestion, this));
            if (faqQuestion.expanded) {
                ((ImageView) holder.itemView.findViewById(R.id.imgExpand)).setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_arrow_point_top));
                ((TextView) holder.itemView.findViewById(R.id.tvAnswer)).setVisibility(View.VISIBLE);
                // The early return skips the collapsed settings below. Both paths set the arrow
                // icon and the answer visibility, so neither leaks into a reused row.
                return;
            }
            ((ImageView) holder.itemView.findViewById(R.id.imgExpand)).setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_arrow_point_bottom));
            ((TextView) holder.itemView.findViewById(R.id.tvAnswer)).setVisibility(View.GONE);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false, so RecyclerView adds the view itself while the parent still
        // supplies the layout params.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_faq_question, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(\n \u2026      false\n            )");
        return new FaqViewHolder(inflate);
    }

    public final class FaqViewHolder extends RecyclerView.ViewHolder {
        public final Drawable defaultBackground;

        public FaqViewHolder(View view) {
            super(view);
            // Read once at creation, before any bind has changed the background, so it holds the
            // layout's own drawable.
            this.defaultBackground = view.getBackground();
        }
    }
}
