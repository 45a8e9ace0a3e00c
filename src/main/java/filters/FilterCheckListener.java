/*
 * Keeps a filter Tag and its Chip in step when the chip is toggled: checking enables the tag and
 * turns the text white, and unchecking disables the tag and turns it gray. It writes to the Tag
 * object it was given, so the change is seen by anything holding the same list.
 */
package filters;

import android.content.Context;
import android.widget.CompoundButton;

import app.model.Tag;

import com.google.android.material.chip.Chip;
import com.nfg.wpushkinsky.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public final class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;
    public final FilterBottomSheet owner;
    public final Tag tag;

    public FilterCheckListener(Tag tag, Chip chip, FilterBottomSheet filterBottomSheet) {
        this.tag = tag;
        this.chip = chip;
        this.owner = filterBottomSheet;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z4) {
        Tag tag = this.tag;
        Intrinsics.checkNotNullParameter(tag, "$tag");
        Chip chip = this.chip;
        Intrinsics.checkNotNullParameter(chip, "$chip");
        FilterBottomSheet filterBottomSheet = this.owner;
        Intrinsics.checkNotNullParameter(filterBottomSheet, "this$0");
        // requireContext throws if the sheet is no longer attached when the toggle arrives.
        if (z4) {
            tag.setEnabled(true);
            Context requireContext = filterBottomSheet.requireContext();
            chip.setTextColor(ContextCompat.getColor(requireContext, R.color.white_full));
            return;
        }
        tag.setEnabled(false);
        Context requireContext2 = filterBottomSheet.requireContext();
        chip.setTextColor(ContextCompat.getColor(requireContext2, R.color.gray3));
    }
}
