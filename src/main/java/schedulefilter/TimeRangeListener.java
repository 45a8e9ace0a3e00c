/*
 * Passes the range chosen in the range dialog to the filter screen's view model. There,
 * setTimeRange stores both ends in the filter, rebuilds the time label and recomputes the summary
 * flags.
 */
package schedulefilter;

import hammer.system.onsport.screens.schedule.scheduleFilter.ScheduleFilterActivity;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.AgeRangeFragment;

public final class TimeRangeListener
implements AgeRangeFragment.Listener {
    public final ScheduleFilterActivity activity;

    public TimeRangeListener(ScheduleFilterActivity scheduleFilterActivity) {
        this.activity = scheduleFilterActivity;
    }

    @Override
    public final void onTimeRangeSelected(Integer n, Integer n2) {
        ScheduleFilterViewModel scheduleFilterViewModel = this.activity.viewModel;
        if (scheduleFilterViewModel != null) {
            scheduleFilterViewModel.setTimeRange(n, n2);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
