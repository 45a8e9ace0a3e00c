/*
 * Forwards a student-level picker choice to the filter screen's view model. setStudentLevel takes
 * the position as an index into getStudentLevelOptions, stores that level in the filter and
 * recomputes the summary flags.
 */
package schedulefilter;

import hammer.system.onsport.screens.schedule.scheduleFilter.ScheduleFilterActivity;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.PickerDialog;

public final class StudentLevelListener
implements PickerDialog.Listener {
    public final ScheduleFilterActivity activity;

    public StudentLevelListener(ScheduleFilterActivity scheduleFilterActivity) {
        this.activity = scheduleFilterActivity;
    }

    @Override
    public final void onItemSelected(int n) {
        ScheduleFilterViewModel scheduleFilterViewModel = this.activity.viewModel;
        if (scheduleFilterViewModel != null) {
            scheduleFilterViewModel.setStudentLevel(n);
            return;
        }
        // This is reached only while the activity's viewModel is unset, and it throws
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
