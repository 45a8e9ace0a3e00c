/*
 * Updates the schedule filter screen's rows when an observed LiveData value changes. The action
 * number fixed at construction decides which value type is expected and which row is touched.
 * Action 0 fills the service row from a list, 1 fills the duration row from a minute count, 2
 * swaps the flag row's right icon, 3 finishes the activity with a result, and every other number
 * fills the day-time row. Each branch reads the activity's binding and throws if it has not been
 * initialised, so values must arrive only after the binding is set.
 */
package schedulefilter;

import android.view.View;
import android.widget.ImageView;

import app.models.time.FormatHelper;
import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

import com.nfg.wpushkinsky.R;

import app.binding.ScheduleFilterBinding;
import androidx.core.content.ContextCompat;
import hammer.system.onsport.screens.schedule.scheduleFilter.ScheduleFilterActivity;
import app.model.ScheduleService;
import app.model.TimeOfDay;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleFilterObserver implements Observer {
    /**
     * Chooses the branch in onChanged: 0 services, 1 duration, 2 flag icon, 3 closing the screen,
     * and any other value the day-time row.
     */
    public final int action;
    /**
     * Activity whose binding rows are updated, and which action 3 finishes.
     */
    public final ScheduleFilterActivity activity;

    public ScheduleFilterObserver(ScheduleFilterActivity scheduleFilterActivity, int i) {
        this.action = i;
        this.activity = scheduleFilterActivity;
    }

    /**
     * obj is cast to the type the branch expects: a list of ScheduleService, an Integer, a Boolean
     * or a TimeOfDay. A value of the wrong type for this action throws ClassCastException, while
     * null passes the cast and each branch handles it.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String description;
        ScheduleFilterActivity scheduleFilterActivity = this.activity;
        switch (this.action) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                int i = ScheduleFilterActivity.REQUEST_CODE;
                // The this$0 check throws if the activity reference is null, and every branch
                // repeats it before touching the binding.
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                // Null and empty lists are handled the same way: the right icon is hidden
                // and the description is removed.
                if (arrayList == null || arrayList.size() <= 0) {
                    ScheduleFilterBinding scheduleFilterBinding = scheduleFilterActivity.binding;
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached. Every binding read in this method is guarded the
                    // same way.
                    if (scheduleFilterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scheduleFilterBinding.serviceItem.getIconRight().setVisibility(View.GONE);
                    ScheduleFilterBinding scheduleFilterBinding2 = scheduleFilterActivity.binding;
                    if (scheduleFilterBinding2 != null) {
                        scheduleFilterBinding2.serviceItem.setDescriptionText(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                ScheduleFilterBinding scheduleFilterBinding3 = scheduleFilterActivity.binding;
                if (scheduleFilterBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A non-empty list shows the right icon that the empty case hides.
                scheduleFilterBinding3.serviceItem.getIconRight().setVisibility(View.VISIBLE);
                ScheduleFilterBinding scheduleFilterBinding4;
                // One service shows only its own name, with no and_more suffix.
                if (arrayList.size() == 1) {
                    scheduleFilterBinding4 = scheduleFilterActivity.binding;
                    if (scheduleFilterBinding4 != null) {
                        description = ((ScheduleService) arrayList.get(0)).getName();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    scheduleFilterBinding4 = scheduleFilterActivity.binding;
                    if (scheduleFilterBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // For more than one service, only the first is named. The
                    // count of the other services goes into the and_more text, so three services
                    // pass 2.
                    List drop = kotlin.collections.CollectionsKt.take(arrayList, 1);
                    // and_more is used as a format string whose one argument is the number of
                    // services left out.
                    String string = scheduleFilterActivity.getString(R.string.and_more);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.and_more)");
                    // joinToString joins the single taken service with the ", " separator and an
                    // empty prefix, then appends the formatted and_more text as the postfix. A
                    // limit of -1 means nothing is cut, so the "..." marker never appears.
                    // Services A, B and C give A followed by and_more formatted with 2.
                    description = CollectionsKt.joinToString(drop, ", ", "", FormatHelper.format(new Object[]{Integer.valueOf(arrayList.size() - 1)}, 1, string, "format(format, *args)"), -1, "...", service -> ((ScheduleService) service).getName());
                }
                // Both list branches reach this line with scheduleFilterBinding4 already
                // null-checked.
                scheduleFilterBinding4.serviceItem.setDescriptionText(description);
                return;
            case 1:
                Integer num = (Integer) obj;
                int i2 = ScheduleFilterActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                // Null means no duration is chosen and clears the row. Any number, zero included,
                // shows the icon and a plural minute text.
                if (num != null) {
                    ScheduleFilterBinding scheduleFilterBinding6 = scheduleFilterActivity.binding;
                    if (scheduleFilterBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scheduleFilterBinding6.durationItem.getIconRight().setVisibility(View.VISIBLE);
                    ScheduleFilterBinding scheduleFilterBinding7 = scheduleFilterActivity.binding;
                    if (scheduleFilterBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // getQuantityString picks the plural form from num and also passes num as the
                    // format argument. For example, 45 yields the form for 45 with 45 inserted.
                    scheduleFilterBinding7.durationItem.setDescriptionText(scheduleFilterActivity.getResources().getQuantityString(R.plurals.common_plural_minute, num.intValue(), num));
                } else {
                    ScheduleFilterBinding scheduleFilterBinding8 = scheduleFilterActivity.binding;
                    if (scheduleFilterBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Clearing hides the icon and removes the text, as in the empty service case.
                    scheduleFilterBinding8.durationItem.getIconRight().setVisibility(View.GONE);
                    ScheduleFilterBinding scheduleFilterBinding9 = scheduleFilterActivity.binding;
                    if (scheduleFilterBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scheduleFilterBinding9.durationItem.setDescriptionText(null);
                }
                return;
            case 2:
                Boolean bool = (Boolean) obj;
                int i3 = ScheduleFilterActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                // Null and false both show circle_gray, and only true shows ic_ok_filled. The flag
                // icon is swapped in both cases and is never hidden.
                if (bool == null || !bool.booleanValue()) {
                    ScheduleFilterBinding scheduleFilterBinding10 = scheduleFilterActivity.binding;
                    if (scheduleFilterBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView iconRight = scheduleFilterBinding10.flagItem.getIconRight();
                    iconRight.setImageDrawable(ContextCompat.getDrawable(scheduleFilterActivity, R.drawable.circle_gray));
                    return;
                }
                ScheduleFilterBinding scheduleFilterBinding11 = scheduleFilterActivity.binding;
                if (scheduleFilterBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView iconRight2 = scheduleFilterBinding11.flagItem.getIconRight();
                iconRight2.setImageDrawable(ContextCompat.getDrawable(scheduleFilterActivity, R.drawable.ic_ok_filled));
                return;
            case 3:
                Boolean bool2 = (Boolean) obj;
                int i4 = ScheduleFilterActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                // Only TRUE closes the screen. setResult(-1) is RESULT_OK and is set before finish
                // so the caller receives it. Null or false leaves the screen open.
                if (bool2 != null && Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                    scheduleFilterActivity.setResult(-1);
                    scheduleFilterActivity.finish();
                    return;
                }
                return;
            default:
                // Every action other than 0 to 3 arrives here and expects a TimeOfDay.
                TimeOfDay timeOfDay = (TimeOfDay) obj;
                int i5 = ScheduleFilterActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                // A set time of day shows the icon and the localized name from its string
                // resource. Null hides the icon and clears the text.
                if (timeOfDay != null) {
                    ScheduleFilterBinding scheduleFilterBinding12 = scheduleFilterActivity.binding;
                    if (scheduleFilterBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scheduleFilterBinding12.dayTimeItem.getIconRight().setVisibility(View.VISIBLE);
                    ScheduleFilterBinding scheduleFilterBinding13 = scheduleFilterActivity.binding;
                    if (scheduleFilterBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // getNameRes supplies a string resource id, which is resolved against the
                    // activity's current locale.
                    scheduleFilterBinding13.dayTimeItem.setDescriptionText(scheduleFilterActivity.getString(timeOfDay.getNameRes()));
                } else {
                    ScheduleFilterBinding scheduleFilterBinding14 = scheduleFilterActivity.binding;
                    if (scheduleFilterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scheduleFilterBinding14.dayTimeItem.getIconRight().setVisibility(View.GONE);
                    ScheduleFilterBinding scheduleFilterBinding15 = scheduleFilterActivity.binding;
                    if (scheduleFilterBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scheduleFilterBinding15.dayTimeItem.setDescriptionText(null);
                }
                return;
        }
    }
}
