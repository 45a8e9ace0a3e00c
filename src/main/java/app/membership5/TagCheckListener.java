/*
 * Handles a chip toggle for one tag: it stores the checked state on the Tag, rebinds the whole
 * filter list and recolours the chip, white when checked and gray3 otherwise.
 */
package app.membership5;

import android.content.Context;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.nfg.wpushkinsky.R;

import androidx.core.content.ContextCompat;
import app.model.Tag;

public final class TagCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Tag tag;
    public final FilterAdapter adapter;
    public final Chip chip;
    public final FilterAdapter.TagGroupViewHolder holder;

    public TagCheckListener(Tag tag, FilterAdapter adapter, Chip chip, FilterAdapter.TagGroupViewHolder tagGroupViewHolder) {
        this.tag = tag;
        this.adapter = adapter;
        this.chip = chip;
        this.holder = tagGroupViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Tag tag = this.tag;
        FilterAdapter adapter = this.adapter;
        Chip chip = this.chip;
        FilterAdapter.TagGroupViewHolder holder = this.holder;
        // The flag is set before notifyDataSetChanged because rebinding rebuilds every chip from
        // the tags' enabled flags.
        tag.setEnabled(isChecked);
        adapter.notifyDataSetChanged();
        Context context = holder.itemView.getContext();
        chip.setTextColor(ContextCompat.getColor(context, isChecked ? R.color.white : R.color.gray3));
    }
}
