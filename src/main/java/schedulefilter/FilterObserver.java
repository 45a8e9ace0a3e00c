/*
 * Keeps the schedule filter screen's cards in step with observed values. Each FilterObserver is
 * bound to one activity and a type code, and onChanged switches on that code to cast the incoming
 * value and update one card through the activity's binding. Type 0 drives the student level card,
 * 1 to 3 the three flag cards' icons, 4 the time card, and any other code the employees card. The
 * value's runtime type must match the code, since each branch casts it directly, and every branch
 * needs the activity's binding to be set.
 */
package schedulefilter;

import android.view.View;
import android.widget.ImageView;

import app.models.time.FormatHelper;
import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

import com.nfg.wpushkinsky.R;

import hammer.system.onsport.screens.schedule.scheduleFilter.ScheduleFilterActivity;
import hammer.system.onsport.widgets.ActionCard;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ScheduleFilterBinding;

import app.model.Employee;
import app.model.StudentLevel;

public final class FilterObserver implements Observer {
    /**
     * Every branch uses this activity for its binding, strings and drawables; a null activity
     * fails the checkNotNullParameter call at the start of each branch.
     */
    public final ScheduleFilterActivity activity;
    /**
     * Selects the branch of onChanged: 0 to 4 each pick a specific card, and any other value falls
     * through to the employees branch.
     */
    public final int type;

    public FilterObserver(ScheduleFilterActivity scheduleFilterActivity, int i) {
        this.type = i;
        this.activity = scheduleFilterActivity;
    }

    /**
     * Called with each new value; which cast and which card apply depend only on the type fixed at
     * construction.
     */
    @Override
    public final void onChanged(Object obj) {
        // Serves as an emptiness marker in case 4, where 1 means null or empty text. The default
        // branch leaves it untouched, so there it is the count 1 that the employees branch
        // compares against and takes.
        int i = 1;
        // This is the icon for a true flag; the false branches of cases 1 to 3 swap it for the
        // grey circle before the shared setImageDrawable call.
        int drawableRes = R.drawable.ic_ok_filled;
        ScheduleFilterActivity scheduleFilterActivity = this.activity;
        switch (this.type) {
            case 0: {
                // A non-null level shows the right icon and the level's localized name as the
                // description; null hides the icon and clears the description.
                StudentLevel studentLevel = (StudentLevel) obj;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                if (studentLevel != null) {
                    ScheduleFilterBinding scheduleFilterBinding = scheduleFilterActivity.binding;
                    // An unset binding throws UninitializedPropertyAccessException, so this
                    // observer must not fire before the activity has created its binding.
                    if (scheduleFilterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scheduleFilterBinding.studentLevelCard.getIconRight().setVisibility(View.VISIBLE);
                    ScheduleFilterBinding scheduleFilterBinding2 = scheduleFilterActivity.binding;
                    if (scheduleFilterBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // getNameRes gives a string resource id, resolved here through the activity.
                    String string = scheduleFilterActivity.getString(studentLevel.getNameRes());
                    scheduleFilterBinding2.studentLevelCard.setDescriptionText(string);
                    return;
                }
                ScheduleFilterBinding scheduleFilterBinding = scheduleFilterActivity.binding;
                if (scheduleFilterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                scheduleFilterBinding.studentLevelCard.getIconRight().setVisibility(View.GONE);
                ScheduleFilterBinding scheduleFilterBinding2 = scheduleFilterActivity.binding;
                if (scheduleFilterBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                scheduleFilterBinding2.studentLevelCard.setDescriptionText(null);
                return;
            }
            case 1: {
                // Only a non-null true shows the filled check icon; false and null both get the
                // grey circle.
                Boolean bl = (Boolean) obj;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ImageView iconRight;
                if (bl != null && bl) {
                    ScheduleFilterBinding scheduleFilterBinding = scheduleFilterActivity.binding;
                    if (scheduleFilterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    iconRight = scheduleFilterBinding.firstFlagCard.getIconRight();
                } else {
                    ScheduleFilterBinding scheduleFilterBinding = scheduleFilterActivity.binding;
                    if (scheduleFilterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    iconRight = scheduleFilterBinding.firstFlagCard.getIconRight();
                    drawableRes = R.drawable.circle_gray;
                }
                // Both branches fetch the same icon view, so drawableRes is the only thing that
                // differs between true and false.
                iconRight.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(scheduleFilterActivity, drawableRes));
                return;
            }
            case 2: {
                // This applies the same rule as case 1 to the second flag card.
                Boolean bl = (Boolean) obj;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ImageView iconRight;
                if (bl != null && bl) {
                    ScheduleFilterBinding scheduleFilterBinding = scheduleFilterActivity.binding;
                    if (scheduleFilterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    iconRight = scheduleFilterBinding.secondFlagCard.getIconRight();
                } else {
                    ScheduleFilterBinding scheduleFilterBinding = scheduleFilterActivity.binding;
                    if (scheduleFilterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    iconRight = scheduleFilterBinding.secondFlagCard.getIconRight();
                    drawableRes = R.drawable.circle_gray;
                }
                iconRight.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(scheduleFilterActivity, drawableRes));
                return;
            }
            case 3: {
                // This applies the same rule as case 1 to the third flag card.
                Boolean bl = (Boolean) obj;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ImageView iconRight;
                if (bl != null && bl) {
                    ScheduleFilterBinding scheduleFilterBinding = scheduleFilterActivity.binding;
                    if (scheduleFilterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    iconRight = scheduleFilterBinding.thirdFlagCard.getIconRight();
                } else {
                    ScheduleFilterBinding scheduleFilterBinding = scheduleFilterActivity.binding;
                    if (scheduleFilterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    iconRight = scheduleFilterBinding.thirdFlagCard.getIconRight();
                    drawableRes = R.drawable.circle_gray;
                }
                iconRight.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(scheduleFilterActivity, drawableRes));
                return;
            }
            case 4: {
                String string = (String) obj;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                // Example: null or "" leaves i at 1, which hides the icon and clears the
                // description; "x" sets i to 0, which shows the icon and uses "x" as the
                // description.
                if (string != null && string.length() != 0) {
                    i = 0;
                }
                if (i != 0) {
                    ScheduleFilterBinding scheduleFilterBinding = scheduleFilterActivity.binding;
                    if (scheduleFilterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scheduleFilterBinding.timeCard.getIconRight().setVisibility(View.GONE);
                    ScheduleFilterBinding scheduleFilterBinding2 = scheduleFilterActivity.binding;
                    if (scheduleFilterBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scheduleFilterBinding2.timeCard.setDescriptionText(null);
                    return;
                }
                ScheduleFilterBinding scheduleFilterBinding = scheduleFilterActivity.binding;
                if (scheduleFilterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                scheduleFilterBinding.timeCard.getIconRight().setVisibility(View.VISIBLE);
                ScheduleFilterBinding scheduleFilterBinding2 = scheduleFilterActivity.binding;
                if (scheduleFilterBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                scheduleFilterBinding2.timeCard.setDescriptionText(string);
                return;
            }
            default: {
                // Any type code other than 0 to 4 lands here, so the observed value must be an
                // ArrayList of Employee or the cast throws ClassCastException.
                ArrayList arrayList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                // Null and empty lists are handled alike: both hide the icon and clear the
                // description.
                if (arrayList != null && arrayList.size() > 0) {
                    ScheduleFilterBinding scheduleFilterBinding = scheduleFilterActivity.binding;
                    if (scheduleFilterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The icon is made visible before the text is chosen, so one employee and
                    // several employees share this state.
                    scheduleFilterBinding.employeesCard.getIconRight().setVisibility(View.VISIBLE);
                    String description;
                    ActionCard card;
                    // i is still 1 here, so this checks for exactly one employee, whose reversed
                    // full name becomes the whole description.
                    if (arrayList.size() == i) {
                        ScheduleFilterBinding scheduleFilterBinding2 = scheduleFilterActivity.binding;
                        if (scheduleFilterBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        description = ((Employee) arrayList.get(0)).getReversedFullName();
                        card = scheduleFilterBinding2.employeesCard;
                    } else {
                        ScheduleFilterBinding scheduleFilterBinding2 = scheduleFilterActivity.binding;
                        if (scheduleFilterBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // first employee's name followed by "and N more"
                        List list = CollectionsKt.take(arrayList, i);
                        // Example: with three employees, take keeps only the first, and
                        // joinToString renders that name through EmployeeNameMapper with the
                        // and_more text, formatted with 3 - 1 = 2, as postfix. The ", " separator,
                        // the -1 limit (no limit) and the "..." truncation never take effect on a
                        // one-item list.
                        String string = scheduleFilterActivity.getString(R.string.and_more);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.and_more)");
                        description = CollectionsKt.joinToString(list, ", ", "",
                                FormatHelper.format(new Object[]{arrayList.size() - i}, 1, string, "format(format, *args)"),
                                -1, "...", EmployeeNameMapper.INSTANCE);
                        card = scheduleFilterBinding2.employeesCard;
                    }
                    card.setDescriptionText(description);
                } else {
                    ScheduleFilterBinding scheduleFilterBinding = scheduleFilterActivity.binding;
                    if (scheduleFilterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scheduleFilterBinding.employeesCard.getIconRight().setVisibility(View.GONE);
                    ScheduleFilterBinding scheduleFilterBinding2 = scheduleFilterActivity.binding;
                    if (scheduleFilterBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scheduleFilterBinding2.employeesCard.setDescriptionText(null);
                }
                return;
            }
        }
    }
}
