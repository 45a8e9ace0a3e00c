/*
 * Forwards a duration picker choice to the filter screen's view model. setDuration reads the
 * position as an index into getDurationOptions, so the picker has to list those options in that
 * same order.
 */
package schedulefilter;

import hammer.system.onsport.screens.schedule.scheduleFilter.ScheduleFilterActivity;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.PickerDialog;

public final class DurationListener
implements PickerDialog.Listener {
    public final ScheduleFilterActivity activity;

    public DurationListener(ScheduleFilterActivity scheduleFilterActivity) {
        this.activity = scheduleFilterActivity;
    }

    @Override
    public final void onItemSelected(int n) {
        ScheduleFilterViewModel scheduleFilterViewModel = this.activity.viewModel;
        if (scheduleFilterViewModel != null) {
            scheduleFilterViewModel.setDuration(n);
            return;
        }
        // This is reached only while the activity's viewModel is unset, and it throws
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
