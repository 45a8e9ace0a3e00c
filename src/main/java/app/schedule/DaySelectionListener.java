/*
 * When a new week position is reported, keeps the selected weekday but moves the selected date
 * into that week, then reapplies the date filter in the view model.
 */
package app.schedule;

import androidx.lifecycle.MutableLiveData;

import app.gallery.Week;
import app.models.time.DateTime;
import app.models.time.PositionListener;

import java.util.Calendar;

public final class DaySelectionListener implements PositionListener {
    public final ScheduleFragment fragment;

    public DaySelectionListener(ScheduleFragment scheduleFragment) {
        this.fragment = scheduleFragment;
    }

    @Override
    public final void onPosition(int position) {
        Integer num;
        Object day;
        ScheduleFragment scheduleFragment = this.fragment;
        Week week = scheduleFragment.getAdapter().getWeek(position);
        if (week != null) {
            DateTime value = scheduleFragment.getViewModel().selectedDate.getValue();
            Calendar calendar;
            // A missing selected date or calendar leaves the weekday null, and that null is still
            // passed to findDay.
            if (value == null || (calendar = value.calendar) == null) {
                num = null;
            } else {
                // 7 is Calendar.DAY_OF_WEEK
                num = Integer.valueOf(calendar.get(7));
            }
            // Looks up the day in the new week with the same weekday, so a Wednesday selection
            // stays on Wednesday.
            day = week.findDay(num);
        } else {
            day = null;
        }
        // No week at this position, or no matching day, leaves the selection and the filter
        // untouched.
        if (day != null) {
            GymScheduleViewModel viewModel = scheduleFragment.getViewModel();
            ((MutableLiveData) viewModel.selectedDate).setValue(day);
            viewModel.applyDateFilter();
        }
    }
}
