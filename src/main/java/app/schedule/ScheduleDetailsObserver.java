/*
 * One observer class serves several of the schedule fragment's LiveData streams, chosen by the
 * type passed in. Type 0 opens the schedule details screen, and type 1 asks the user to confirm a
 * registration. Type 2 refreshes the schedule list, and any other type moves the week adapter's
 * highlight and the screen title to a new date. Cases 0 and 1 ignore null values and clear the
 * view model's selection once handled.
 */
package app.schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.lifecycle.Observer;

import app.dialog.MessageDialogFragment;
import app.feedback.ActionClickListener;
import app.gallery.WeekAdapter;
import app.model.Schedule;
import app.models.time.DateTime;

import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;

import com.nfg.wpushkinsky.R;

import hammer.system.onsport.navigation.HostActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import util.PriceFormatter;

public final class ScheduleDetailsObserver implements Observer {
    /**
     * 0, 1 and 2 select the cases below; every other value falls into the date branch.
     */
    public final int type;
    public final ScheduleFragment fragment;

    public ScheduleDetailsObserver(ScheduleFragment scheduleFragment, int type) {
        this.type = type;
        this.fragment = scheduleFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                Schedule schedule = (Schedule) obj;
                int defaultType = ScheduleFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // A null schedule does nothing at all, not even a clearSelection call.
                if (schedule != null) {
                    FragmentType fragmentType = FragmentType.ScheduleDetails;
                    Intrinsics.checkNotNullParameter(fragmentType, "fragmentType");
                    Activity activity = this.fragment.getActivity();
                    if (activity != null) {
                        ActivityAnimation activityAnimation = ActivityAnimation.SlideInFromBottom;
                        Bundle bundle = new Bundle();
                        // The bundle carries the view model's current selectedSchedule as JSON,
                        // not the observed value; with no selection the string is null.
                        Schedule selectedSchedule = this.fragment.getViewModel().selectedSchedule.getValue();
                        bundle.putString("scheduleJsonData", selectedSchedule != null ? PriceFormatter.toJson(selectedSchedule) : null);
                        Intrinsics.checkNotNullParameter(activityAnimation, "activityAnimation");
                        Intent intent = new Intent(activity, HostActivity.class);
                        intent.putExtra("fragmentType", fragmentType);
                        // When this helper reports true, the launch is skipped and only an error
                        // is logged.
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            HostActivity.addFragment((HostActivity) activity, fragmentType, bundle, false, false);
                        } else {
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                    }
                    // Runs even when no activity was attached, so the selection is reset for every
                    // non-null schedule.
                    this.fragment.getViewModel().clearSelection();
                    return;
                }
                return;
            case 1:
                Schedule schedule2 = (Schedule) obj;
                int defaultType2 = ScheduleFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (schedule2 != null) {
                    String string = this.fragment.getString(R.string.schedule_registration_prompt_message);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.sched…istration_prompt_message)");
                    // Fills the prompt with the service name, the start date as day, full month
                    // name and year, and the start time as 24-hour hours and minutes.
                    String format = String.format(string, new Object[]{schedule2.getService().getName(), schedule2.getStartDate().format("dd MMMM yyyy"), schedule2.getStartDate().format("HH:mm")});
                    MessageDialogFragment messageDialogFragment = new MessageDialogFragment(format, null, true, null, 10);
                    messageDialogFragment.okClickListener = new ActionClickListener(messageDialogFragment, this.fragment, schedule2, 8);
                    messageDialogFragment.show(this.fragment.getChildFragmentManager(), "registrationDialog");
                    // Clearing right after the dialog is shown still leaves the OK listener with
                    // its own reference to this schedule.
                    this.fragment.getViewModel().clearSelection();
                    return;
                }
                return;
            case 2:
                ArrayList arrayList = (ArrayList) obj;
                int defaultType3 = ScheduleFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Replaces the whole adapter list; a null value fails this check instead.
                Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                this.fragment.scheduleAdapter.setItems(arrayList);
                return;
            default:
                DateTime dateTime2 = (DateTime) obj;
                int defaultType4 = ScheduleFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                WeekAdapter adapter = this.fragment.getAdapter();
                Intrinsics.checkNotNullExpressionValue(dateTime2, "it");
                // The adapter highlights the new day, and the activity title then shows it as day
                // and month name.
                adapter.setSelectedDay(dateTime2);
                Activity activity2 = this.fragment.getActivity();
                // Without an attached activity only the adapter is updated.
                if (activity2 != null) {
                    activity2.setTitle(dateTime2.format("dd MMMM"));
                    return;
                }
                return;
        }
    }
}
