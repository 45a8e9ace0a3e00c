/*
 * Reacts to clicks on the schedule filter screen, with the action number fixed at construction
 * choosing the effect. Some actions clear one filter value in the activity's ViewModel, and one
 * toggles the age flag. Others open a picker: a PickerDialog of student levels, an
 * AgeRangeFragment bounded by the age data of the age-filtered schedules, or
 * SimpleDataPickerActivity for employees started for a result. The dialogs receive listener
 * objects built on the activity, and the employee picker's result is tagged with the activity's
 * firstRequestCode. Every branch reads the activity's viewModel and throws if it has not been set.
 */
package schedulefilter;

import kotlin.Unit;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.nfg.wpushkinsky.R;

import app.dialog.AgeRangeFragment;
import app.dialog.PickerDialog;
import hammer.system.onsport.screens.schedule.scheduleFilter.ScheduleFilterActivity;
import hammer.system.onsport.screens.simpleDataPicker.SimpleDataPickerActivity;
import app.model.Employee;
import app.model.Schedule;
import app.model.StudentLevel;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;
import util.PriceFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ScheduleFilterOptionClickListener implements View.OnClickListener {
    /**
     * 0 clears services, 1 opens the level picker, 2 clears the level, 3 toggles the age flag, 4
     * opens the age range dialog, 5 clears the day part, and any other value opens the employee
     * picker.
     */
    public final int action;
    /**
     * Activity whose viewModel, fragment manager and request codes every branch uses.
     */
    public final ScheduleFilterActivity activity;

    public ScheduleFilterOptionClickListener(ScheduleFilterActivity scheduleFilterActivity, int i) {
        this.action = i;
        this.activity = scheduleFilterActivity;
    }

    /**
     * Only action and the activity decide the effect; the clicked view itself is not consulted.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ScheduleFilterActivity scheduleFilterActivity = this.activity;
        String json;
        switch (this.action) {
            case 0:
                int i = ScheduleFilterActivity.REQUEST_CODE;
                // The this$0 check throws if the activity reference is null. Each branch repeats
                // it, and each viewModel read throws through
                // throwUninitializedPropertyAccessException when the field is still null.
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ScheduleFilterViewModel scheduleFilterViewModel = scheduleFilterActivity.viewModel;
                if (scheduleFilterViewModel != null) {
                    // Passing null removes the service choice from the ViewModel.
                    scheduleFilterViewModel.setServices(null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 1:
                int i2 = ScheduleFilterActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ScheduleFilterViewModel scheduleFilterViewModel2 = scheduleFilterActivity.viewModel;
                if (scheduleFilterViewModel2 != null) {
                    // Levels become their localized names, kept in the same order as
                    // getStudentLevelOptions.
                    ArrayList<StudentLevel> studentLevelOptions = scheduleFilterViewModel2.getStudentLevelOptions();
                    // collectionSizeOrDefault returns the list's own size here, because an
                    // ArrayList is a Collection; 10 is only the fallback for other iterables.
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(studentLevelOptions, 10));
                    Iterator<StudentLevel> it = studentLevelOptions.iterator();
                    while (it.hasNext()) {
                        arrayList.add(scheduleFilterActivity.getString(((StudentLevel) it.next()).getNameRes()));
                    }
                    ArrayList arrayList1 = new ArrayList(arrayList);
                    String string = scheduleFilterActivity.getString(R.string.schedule_filter_level_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.schedule_filter_level_title)");
                    // The tag names the dialog in the fragment manager. StudentLevelListener is
                    // built on the activity, which receives the pick.
                    new PickerDialog(string, arrayList1, new StudentLevelListener(scheduleFilterActivity)).show(scheduleFilterActivity.getSupportFragmentManager(), "StudentLevelPickerDialog");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 2:
                int i3 = ScheduleFilterActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ScheduleFilterViewModel scheduleFilterViewModel3 = scheduleFilterActivity.viewModel;
                if (scheduleFilterViewModel3 != null) {
                    // Null clears the chosen student level.
                    scheduleFilterViewModel3.setStudentLevel(null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 3:
                int i4 = ScheduleFilterActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ScheduleFilterViewModel scheduleFilterViewModel4 = scheduleFilterActivity.viewModel;
                if (scheduleFilterViewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The toggle checks presence, not value. Any non-null flag, false included, is
                // cleared to null, and only a null flag becomes TRUE.
                Boolean bool = scheduleFilterViewModel4.getHasAgeFlag().getValue();
                Unit unit = null;
                if (bool != null) {
                    bool.booleanValue();
                    ScheduleFilterViewModel scheduleFilterViewModel5 = scheduleFilterActivity.viewModel;
                    if (scheduleFilterViewModel5 != null) {
                        scheduleFilterViewModel5.setAgeFlag(null);
                        unit = Unit.INSTANCE;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                // unit is still null only when the flag was null, so this sets the flag instead of
                // clearing it.
                if (unit == null) {
                    ScheduleFilterViewModel scheduleFilterViewModel6 = scheduleFilterActivity.viewModel;
                    if (scheduleFilterViewModel6 != null) {
                        scheduleFilterViewModel6.setAgeFlag(Boolean.TRUE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 4:
                int i5 = ScheduleFilterActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ScheduleFilterViewModel scheduleFilterViewModel7 = scheduleFilterActivity.viewModel;
                if (scheduleFilterViewModel7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Schedules come from filterSchedules applied to scheduleList with FilterKind.Age,
                // so the bounds below come from that filtered list.
                ArrayList<Schedule> filterSchedules = scheduleFilterViewModel7.filter.filterSchedules(scheduleFilterViewModel7.scheduleList, ScheduleFilterViewModel.FilterKind.Age);
                ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filterSchedules, 10));
                Iterator<Schedule> it2 = filterSchedules.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(Integer.valueOf(((Schedule) it2.next()).getAgeMin()));
                }
                // The lower bound is the ageMin of the first filtered schedule, or 0 when no
                // schedule remains.
                Integer num = (Integer) kotlin.collections.CollectionsKt.firstOrNull(arrayList2);
                int intValue = num != null ? num.intValue() : 0;
                ScheduleFilterViewModel scheduleFilterViewModel8 = scheduleFilterActivity.viewModel;
                if (scheduleFilterViewModel8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The same filtering runs a second time to read the ageMax values.
                ArrayList<Schedule> filterSchedules2 = scheduleFilterViewModel8.filter.filterSchedules(scheduleFilterViewModel8.scheduleList, ScheduleFilterViewModel.FilterKind.Age);
                ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filterSchedules2, 10));
                Iterator<Schedule> it3 = filterSchedules2.iterator();
                while (it3.hasNext()) {
                    arrayList3.add(Integer.valueOf(((Schedule) it3.next()).getAgeMax()));
                }
                // The upper bound is the ageMax of the last filtered schedule, or 0 when no
                // schedule remains.
                Integer num2 = (Integer) kotlin.collections.CollectionsKt.lastOrNull(arrayList3);
                int intValue2 = num2 != null ? num2.intValue() : 0;
                Log.e("ScheduleFilterAct", "Min: " + intValue + ", Max: " + intValue2);
                // IntRange is inclusive and empty when the start exceeds the end. Bounds 6 and 12
                // give seven ages, 5 and 5 give one, and 0 and 0 from an empty list give one.
                ArrayList arrayList4 = new ArrayList(kotlin.collections.CollectionsKt.toList(new IntRange(intValue, intValue2)));
                Log.e("SheduleFilterAct", "Range: " + arrayList4);
                // Fewer than two ages shows a toast instead of the dialog; this covers an empty
                // list, equal bounds or a reversed range. Length 1 is Toast.LENGTH_LONG.
                if (arrayList4.size() <= 1) {
                    Toast.makeText(scheduleFilterActivity, scheduleFilterActivity.getString(R.string.schedule_filter_error_missing_data), 1).show();
                    return;
                } else {
                    // AgeRangeFragment gets the same bounds that built the range, and a
                    // TimeRangeListener built on the activity.
                    new AgeRangeFragment(intValue, intValue2, new TimeRangeListener(scheduleFilterActivity)).show(scheduleFilterActivity.getSupportFragmentManager(), "AgeRangeDialog");
                    return;
                }
            case 5:
                int i6 = ScheduleFilterActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ScheduleFilterViewModel scheduleFilterViewModel9 = scheduleFilterActivity.viewModel;
                if (scheduleFilterViewModel9 != null) {
                    // Null clears the chosen part of the day.
                    scheduleFilterViewModel9.setDayPart(null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            default:
                int i7 = ScheduleFilterActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ScheduleFilterViewModel scheduleFilterViewModel10 = scheduleFilterActivity.viewModel;
                if (scheduleFilterViewModel10 != null) {
                    // Every employee option becomes a summary, and the list is passed as the
                    // simpleDataListJson extra in the string form PriceFormatter.toJson returns.
                    ArrayList<Employee> employeeOptions = scheduleFilterViewModel10.getEmployeeOptions();
                    ArrayList arrayList5 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(employeeOptions, 10));
                    Iterator<Employee> it4 = employeeOptions.iterator();
                    while (it4.hasNext()) {
                        arrayList5.add(((Employee) it4.next()).toSummary());
                    }
                    ArrayList arrayList6 = new ArrayList(arrayList5);
                    String json2 = PriceFormatter.toJson(arrayList6);
                    Intent intent = new Intent(scheduleFilterActivity, SimpleDataPickerActivity.class);
                    intent.putExtra("simpleDataListJson", json2);
                    // The picker's title comes from schedule_filter_trainer_title and travels in
                    // the activityTitle extra.
                    intent.putExtra("activityTitle", scheduleFilterActivity.getString(R.string.schedule_filter_trainer_title));
                    ScheduleFilterViewModel scheduleFilterViewModel11 = scheduleFilterActivity.viewModel;
                    if (scheduleFilterViewModel11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Employees already in the filter are sent as preselectedSimpleData. When the
                    // filter holds null, that extra is left out entirely.
                    List<Employee> list = scheduleFilterViewModel11.filter.employees;
                    if (list != null) {
                        ArrayList arrayList7 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                        Iterator<Employee> it5 = list.iterator();
                        while (it5.hasNext()) {
                            arrayList7.add(((Employee) it5.next()).toSummary());
                        }
                        json = PriceFormatter.toJson(new ArrayList(arrayList7));
                        intent.putExtra("preselectedSimpleData", json);
                    }
                    // firstRequestCode tags this request so the activity can tell its result from
                    // the service picker's, which uses secondRequestCode.
                    scheduleFilterActivity.startActivityForResult(intent, scheduleFilterActivity.firstRequestCode);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}
