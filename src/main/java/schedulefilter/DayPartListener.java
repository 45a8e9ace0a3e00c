/*
 * Forwards a day-part picker choice to the filter screen's view model. setDayPart reads the picked
 * position as an index into a freshly computed getDayPartOptions list.
 */
package schedulefilter;

import hammer.system.onsport.screens.schedule.scheduleFilter.ScheduleFilterActivity;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.PickerDialog;

public final class DayPartListener
implements PickerDialog.Listener {
    public final ScheduleFilterActivity activity;

    public DayPartListener(ScheduleFilterActivity scheduleFilterActivity) {
        this.activity = scheduleFilterActivity;
    }

    @Override
    public final void onItemSelected(int n) {
        ScheduleFilterViewModel scheduleFilterViewModel = this.activity.viewModel;
        if (scheduleFilterViewModel != null) {
            scheduleFilterViewModel.setDayPart(n);
            return;
        }
        // This is reached only while the activity's viewModel is still unset, and it throws
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
