/*
 * Shows one row per filter group, each with the group name, a divider and one checkable chip per
 * tag. The constructor sorts each group's tag list in place by weight, so chips come out in that
 * order on every bind. A chip toggle goes through TagCheckListener, which writes the new state
 * into the Tag and asks this adapter to rebind all rows, so chip state is rebuilt from the Tag
 * objects.
 */
package app.membership5;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.nfg.wpushkinsky.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import app.model.PriceListFilterGroup;
import app.model.Tag;

public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<Tag> flatTags;
    /**
     * Held by reference, so the in-place sorting and the enabled flags set by chips change the
     * caller's groups and tags too.
     */
    public final ArrayList<PriceListFilterGroup> tagGroups;

    public interface FilterListener {
        void onApply();
    }

    public FilterAdapter(Context context, ArrayList<PriceListFilterGroup> arrayList, FilterListener filterListener) {
        this.context = context;
        this.tagGroups = arrayList;
        ArrayList arr = new ArrayList();
        this.flatTags = arr;
        for (PriceListFilterGroup group : arrayList) {
            List<Tag> tags = group.tags;
            // Null lists and lists of one tag are skipped; sortWith reorders the rest in place by
            // ascending weight.
            if (tags != null && tags.size() > 1) {
                CollectionsKt.sortWith(tags, new TagSortComparator());
            }
        }
        Log.e("PriceListFilterAdapter", "Tag Groups: " + this.tagGroups);
    }

    public final int getItemCount() {
        return this.tagGroups.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TagGroupViewHolder) {
            final TagGroupViewHolder tagGroupViewHolder = (TagGroupViewHolder) holder;
            Object obj = this.tagGroups.get(position);
            final PriceListFilterGroup priceListFilterGroup = (PriceListFilterGroup) obj;
            ((TextView) tagGroupViewHolder.itemView.findViewById(R.id.tvGroupName)).setText(priceListFilterGroup.groupName);
            // The last row hides its divider: with three groups, position 2 gets GONE while
            // positions 0 and 1 stay VISIBLE.
            tagGroupViewHolder.itemView.findViewById(R.id.divider).setVisibility(position == this.tagGroups.size() - 1 ? View.GONE : View.VISIBLE);
            ((ChipGroup) tagGroupViewHolder.itemView.findViewById(R.id.chipGroup)).removeAllViews();
            // The chip group was emptied just before because a recycled row still holds the chips
            // of the group it showed before; a null tag list leaves the row with no chips.
            List<Tag> tags = priceListFilterGroup.tags;
            if (tags != null) {
                for (final Tag tag : tags) {
                    Context context2 = tagGroupViewHolder.itemView.getContext();
                    String valueOf = String.valueOf(tag.getTag());
                    boolean isEnabled = tag.isEnabled();
                    Chip chip = new Chip(context2, null);
                    chip.setText(valueOf);
                    chip.setCheckable(true);
                    chip.setChecked(isEnabled);
                    chip.setTextSize(14.0f);
                    chip.setChipStartPadding(16.0f);
                    chip.setChipEndPadding(16.0f);
                    chip.setCheckedIconVisible(false);
                    chip.setChipStrokeWidth(4.0f);
                    chip.setChipStrokeColorResource(R.color.chip_stroke_color);
                    chip.setChipBackgroundColorResource(R.color.transparent);
                    // Enabled tags start with red text and the rest with gray3.
                    chip.setTextColor(ContextCompat.getColor(context2, isEnabled ? R.color.red : R.color.gray3));
                    // The listener keeps this tag, the chip and the holder so a toggle can update
                    // the model and recolour this chip.
                    chip.setOnCheckedChangeListener(new TagCheckListener(tag, this, chip, tagGroupViewHolder));
                    ((ChipGroup) tagGroupViewHolder.itemView.findViewById(R.id.chipGroup)).addView(chip);
                }
            }
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_price_list_filter, viewGroup, false);
        // Every row uses this one layout, so the instanceof check in onBindViewHolder matches each
        // holder made here.
        return new TagGroupViewHolder(inflate);
    }

    public final class TagGroupViewHolder extends RecyclerView.ViewHolder {
        public TagGroupViewHolder(View view) {
            super(view);
        }
    }
}
