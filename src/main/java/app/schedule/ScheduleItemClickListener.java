/*
 * Click handler for one schedule row. A bookable, not-yet-booked session for a user not known to
 * be unauthorized is marked as highlighted in the view model. Every other click is passed on to
 * the row's item listener with the view, schedule, position and adapter captured at bind time.
 */
package app.schedule;

import android.view.View;

import app.model.Schedule;
import app.model.UserProfile;
import app.models.time.ItemAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleItemClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final View itemView;
    public final int position;
    public final Schedule schedule;
    public final ItemAdapter.ItemViewListener itemHolder;
    public final ScheduleFragment fragment;

    public ScheduleItemClickListener(Schedule schedule, ScheduleFragment scheduleFragment, ItemAdapter.ItemViewListener itemHolder, View view, int position, ItemAdapter itemAdapter) {
        this.schedule = schedule;
        this.fragment = scheduleFragment;
        this.itemHolder = itemHolder;
        this.itemView = view;
        this.position = position;
        this.adapter = itemAdapter;
    }

    @Override
    public final void onClick(View view) {
        Schedule schedule = this.schedule;
        // Each captured value must be non-null; these checks throw before any branch runs.
        Intrinsics.checkNotNullParameter(schedule, "$schedule");
        ScheduleFragment scheduleFragment = this.fragment;
        Intrinsics.checkNotNullParameter(scheduleFragment, "this$0");
        ItemAdapter.ItemViewListener itemViewListener = this.itemHolder;
        Intrinsics.checkNotNullParameter(itemViewListener, "this$1");
        View view2 = this.itemView;
        Intrinsics.checkNotNullParameter(view2, "$itemView");
        ItemAdapter itemAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(itemAdapter, "$adapter");
        // Example: canRecord true and recorded false with no profile loaded still highlights,
        // since a null auth status is not equal to unauthorized.
        if (schedule.isCanRecord() && !schedule.isRecorded()) {
            UserProfile value = scheduleFragment.getViewModel().appConfig.getValue();
            if ((value != null ? value.getAuthStatus() : null) != UserProfile.AuthStatus.unauthorized) {
                scheduleFragment.getViewModel().highlightedSchedule.setValue(schedule);
                return;
            }
        }
        // Reached for already-booked or unbookable sessions and for unauthorized users.
        itemViewListener.onItemClicked(view2, schedule, this.position, itemAdapter);
    }
}
