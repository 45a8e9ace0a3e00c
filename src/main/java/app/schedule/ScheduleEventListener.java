/*
 * Tapping a day in the calendar makes that date the view model's selected date and reapplies the
 * date filter.
 */
package app.schedule;

import app.gallery.OnDayClickListener;
import app.model.CalendarDate;

public final class ScheduleEventListener implements OnDayClickListener {
    public final ScheduleFragment fragment;

    public ScheduleEventListener(ScheduleFragment scheduleFragment) {
        this.fragment = scheduleFragment;
    }

    @Override
    public final void onDayClick(CalendarDate calendarDate) {
        GymScheduleViewModel viewModel = this.fragment.getViewModel();
        viewModel.selectedDate.setValue(calendarDate);
        viewModel.applyDateFilter();
    }
}
