/*
 * On filter apply, hands the captured tag list to the view model as the selected tags.
 */
package app.schedule;

import app.membership5.FilterAdapter;
import app.model.Tag;

import java.util.ArrayList;

public final class ScheduleConfirmCallback implements FilterAdapter.FilterListener {
    public final ScheduleFragment fragment;
    /**
     * Held by reference, so any change made to this list before onApply is what gets applied.
     */
    public final ArrayList<Tag> tags;

    public ScheduleConfirmCallback(ScheduleFragment scheduleFragment, ArrayList<Tag> arrayList) {
        this.fragment = scheduleFragment;
        this.tags = arrayList;
    }

    @Override
    public final void onApply() {
        this.fragment.getViewModel().setSelectedTags(this.tags);
    }
}
