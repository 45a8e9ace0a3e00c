/*
 * Reacts to a second set of clicks on the schedule filter screen, again choosing its effect by an
 * action number fixed at construction. Clear actions reset the time range, the duration or the
 * employees in the activity's ViewModel. Three actions toggle the employee, duration and service
 * flags. The rest open a PickerDialog of durations or day parts, or start SimpleDataPickerActivity
 * for services with the activity's secondRequestCode. The service picker uses the same extras as
 * the employee picker in ScheduleFilterOptionClickListener: option list, title and preselection.
 * Every branch reads the activity's viewModel and throws if it has not been set.
 */
package schedulefilter;

import kotlin.Unit;

import android.content.Intent;
import android.view.View;

import com.nfg.wpushkinsky.R;

import app.dialog.PickerDialog;
import hammer.system.onsport.screens.schedule.scheduleFilter.ScheduleFilterActivity;
import hammer.system.onsport.screens.simpleDataPicker.SimpleDataPickerActivity;
import app.model.ScheduleService;
import app.model.TimeOfDay;
import kotlin.jvm.internal.Intrinsics;
import util.PriceFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ScheduleFilterSelectClickListener implements View.OnClickListener {
    /**
     * 0 clears the time range, 1 clears the duration, and 2 opens the duration picker. 3, 4 and 5
     * toggle the employee, duration and service flags, 6 opens the day-part picker, 7 clears
     * employees, and any other value opens the service picker.
     */
    public final int action;
    /**
     * Activity whose viewModel, fragment manager and secondRequestCode the branches use.
     */
    public final ScheduleFilterActivity activity;

    public ScheduleFilterSelectClickListener(ScheduleFilterActivity scheduleFilterActivity, int i) {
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
                // The this$0 check throws if the activity reference is null. Each viewModel read
                // below throws through throwUninitializedPropertyAccessException when the field is
                // still null, and the throw null after it is never reached.
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ScheduleFilterViewModel scheduleFilterViewModel = scheduleFilterActivity.viewModel;
                if (scheduleFilterViewModel != null) {
                    // Both ends of the time range are set to null in one call.
                    scheduleFilterViewModel.setTimeRange(null, null);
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
                    // Null clears the chosen duration.
                    scheduleFilterViewModel2.setDuration(null);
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
                    // Durations are listed as bare numbers, so 30 becomes "30" with no unit,
                    // unlike the plural minute text on the duration row.
                    ArrayList<Integer> durationOptions = scheduleFilterViewModel3.getDurationOptions();
                    // collectionSizeOrDefault returns the list's own size here, because an
                    // ArrayList is a Collection; 10 is only the fallback for other iterables.
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(durationOptions, 10));
                    Iterator<Integer> it = durationOptions.iterator();
                    while (it.hasNext()) {
                        arrayList.add(String.valueOf(((Number) it.next()).intValue()));
                    }
                    // The strings are copied into a fresh ArrayList, the list type handed to
                    // PickerDialog.
                    ArrayList arrayList2 = new ArrayList(arrayList);
                    String string = scheduleFilterActivity.getString(R.string.schedule_filter_duration_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.schedule_filter_duration_title)");
                    // The tag names the dialog in the fragment manager. DurationListener is built
                    // on the activity, which receives the picked entry.
                    new PickerDialog(string, arrayList2, new DurationListener(scheduleFilterActivity)).show(scheduleFilterActivity.getSupportFragmentManager(), "DurationPickerDialog");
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
                // The toggle checks presence, not value. Any non-null employee flag, false
                // included, is cleared to null, and only a null flag becomes TRUE.
                Boolean bool = scheduleFilterViewModel4.getHasEmployeeFlag().getValue();
                Unit unit = null;
                if (bool != null) {
                    bool.booleanValue();
                    ScheduleFilterViewModel scheduleFilterViewModel5 = scheduleFilterActivity.viewModel;
                    if (scheduleFilterViewModel5 != null) {
                        scheduleFilterViewModel5.setEmployeeFlag(null);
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
                        scheduleFilterViewModel6.setEmployeeFlag(Boolean.TRUE);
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
                // The duration flag follows the same presence toggle: non-null becomes null and
                // null becomes TRUE.
                Boolean bool2 = scheduleFilterViewModel7.getHasDurationFlag().getValue();
                Unit unit2 = null;
                if (bool2 != null) {
                    bool2.booleanValue();
                    ScheduleFilterViewModel scheduleFilterViewModel8 = scheduleFilterActivity.viewModel;
                    if (scheduleFilterViewModel8 != null) {
                        scheduleFilterViewModel8.setDurationFlag(null);
                        unit2 = Unit.INSTANCE;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                // Reached with unit2 null only when the duration flag was null.
                if (unit2 == null) {
                    ScheduleFilterViewModel scheduleFilterViewModel9 = scheduleFilterActivity.viewModel;
                    if (scheduleFilterViewModel9 != null) {
                        scheduleFilterViewModel9.setDurationFlag(Boolean.TRUE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 5:
                int i6 = ScheduleFilterActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ScheduleFilterViewModel scheduleFilterViewModel10 = scheduleFilterActivity.viewModel;
                if (scheduleFilterViewModel10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The service flag follows the same presence toggle: non-null becomes null and
                // null becomes TRUE.
                Boolean bool3 = scheduleFilterViewModel10.getHasServiceFlag().getValue();
                Unit unit3 = null;
                if (bool3 != null) {
                    bool3.booleanValue();
                    ScheduleFilterViewModel scheduleFilterViewModel11 = scheduleFilterActivity.viewModel;
                    if (scheduleFilterViewModel11 != null) {
                        scheduleFilterViewModel11.setServiceFlag(null);
                        unit3 = Unit.INSTANCE;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                // Reached with unit3 null only when the service flag was null.
                if (unit3 == null) {
                    ScheduleFilterViewModel scheduleFilterViewModel12 = scheduleFilterActivity.viewModel;
                    if (scheduleFilterViewModel12 != null) {
                        scheduleFilterViewModel12.setServiceFlag(Boolean.TRUE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 6:
                int i7 = ScheduleFilterActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ScheduleFilterViewModel scheduleFilterViewModel13 = scheduleFilterActivity.viewModel;
                if (scheduleFilterViewModel13 != null) {
                    // Day parts become their localized names, kept in the same order as
                    // getDayPartOptions.
                    ArrayList<TimeOfDay> dayPartOptions = scheduleFilterViewModel13.getDayPartOptions();
                    ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(dayPartOptions, 10));
                    Iterator<TimeOfDay> it2 = dayPartOptions.iterator();
                    while (it2.hasNext()) {
                        arrayList3.add(scheduleFilterActivity.getString(((TimeOfDay) it2.next()).getNameRes()));
                    }
                    ArrayList arrayList7 = new ArrayList(arrayList3);
                    String string2 = scheduleFilterActivity.getString(R.string.schedule_filter_day_time_title);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.schedule_filter_day_time_title)");
                    // DayPartListener is built on the activity, which receives the pick; the tag
                    // names the dialog in the fragment manager.
                    new PickerDialog(string2, arrayList7, new DayPartListener(scheduleFilterActivity)).show(scheduleFilterActivity.getSupportFragmentManager(), "ScheduleDayTimePickerDialog");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 7:
                int i8 = ScheduleFilterActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ScheduleFilterViewModel scheduleFilterViewModel14 = scheduleFilterActivity.viewModel;
                if (scheduleFilterViewModel14 != null) {
                    // Null clears the chosen employees.
                    scheduleFilterViewModel14.setEmployees(null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            default:
                int i9 = ScheduleFilterActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ScheduleFilterViewModel scheduleFilterViewModel15 = scheduleFilterActivity.viewModel;
                if (scheduleFilterViewModel15 != null) {
                    // Every service option becomes a summary, and the list is passed as the
                    // simpleDataListJson extra in the string form PriceFormatter.toJson returns.
                    ArrayList<ScheduleService> serviceOptions = scheduleFilterViewModel15.getServiceOptions();
                    ArrayList arrayList4 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(serviceOptions, 10));
                    Iterator<ScheduleService> it3 = serviceOptions.iterator();
                    while (it3.hasNext()) {
                        arrayList4.add(((ScheduleService) it3.next()).toSummary());
                    }
                    ArrayList arrayList5 = new ArrayList(arrayList4);
                    String json2 = PriceFormatter.toJson(arrayList5);
                    Intent intent = new Intent(scheduleFilterActivity, SimpleDataPickerActivity.class);
                    intent.putExtra("simpleDataListJson", json2);
                    // The picker's title comes from schedule_filter_service_title and travels in
                    // the activityTitle extra.
                    intent.putExtra("activityTitle", scheduleFilterActivity.getString(R.string.schedule_filter_service_title));
                    ScheduleFilterViewModel scheduleFilterViewModel16 = scheduleFilterActivity.viewModel;
                    if (scheduleFilterViewModel16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Services already in the filter are sent as preselectedSimpleData. When the
                    // filter holds null, that extra is left out entirely.
                    List<ScheduleService> list = scheduleFilterViewModel16.filter.scheduleServices;
                    if (list != null) {
                        ArrayList arrayList6 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                        Iterator<ScheduleService> it4 = list.iterator();
                        while (it4.hasNext()) {
                            arrayList6.add(((ScheduleService) it4.next()).toSummary());
                        }
                        json = PriceFormatter.toJson(new ArrayList(arrayList6));
                        intent.putExtra("preselectedSimpleData", json);
                    }
                    // secondRequestCode tags this request so the activity can tell its result from
                    // the employee picker's, which uses firstRequestCode.
                    scheduleFilterActivity.startActivityForResult(intent, scheduleFilterActivity.secondRequestCode);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}
