/*
 * Holds the schedule filter screen's state. It loads a saved ScheduleFilter, mirrors each
 * criterion into LiveData for the screen, and builds option lists from the schedules that
 * filterSchedules returns for each criterion's kind. Each setter takes a picker position or a list
 * of uids and resolves it against a freshly computed option list. It then writes the result to
 * both the LiveData and the filter and calls refreshFlags, which recomputes four ObservableBoolean
 * summaries. A position is therefore only meaningful while the options match what the picker
 * showed.
 */
package schedulefilter;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import app.base.BaseViewModel;

import kotlin.collections.CollectionsKt;

import com.nfg.wpushkinsky.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.models.time.IntentExtras;

import app.model.Employee;
import app.model.Schedule;
import app.model.ScheduleFilter;
import app.model.ScheduleService;
import app.model.StudentLevel;
import app.model.TimeOfDay;

public final class ScheduleFilterViewModel
extends BaseViewModel {
    /**
     * This is the source of every option list and summary flag, and it is filtered again on each
     * call.
     */
    public final ArrayList<Schedule> scheduleList;
    /**
     * Loaded in the constructor; every setter writes its new value here before calling
     * refreshFlags, which filters with this object.
     */
    public final ScheduleFilter filter;
    /**
     * Unlike the other LiveData, fromTime and toTime are created in the constructor body, and they
     * must exist before setTimeRange runs there.
     */
    public final MutableLiveData<Integer> fromTime;
    public final MutableLiveData<Integer> toTime;
    public final MutableLiveData<String> timeLabel = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<Employee>> employees = new MutableLiveData<>();
    public final MutableLiveData<StudentLevel> studentLevel = new MutableLiveData<>();
    public final MutableLiveData<TimeOfDay> dayPart = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<ScheduleService>> services = new MutableLiveData<>();
    public final MutableLiveData<Integer> duration = new MutableLiveData<>();
    public final MutableLiveData<Boolean> notPreBooked = new MutableLiveData<>();
    public final MutableLiveData<Boolean> notPrePaid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> onlyWithParents = new MutableLiveData<>();
    public final MutableLiveData<Boolean> notMembers = new MutableLiveData<>();
    public final MutableLiveData<Boolean> extraFlag = new MutableLiveData<>();

    /** The flag rows' values under the names the filter screen observes them by. */
    public final MutableLiveData<Boolean> getHasAgeFlag() {
        return notPreBooked;
    }

    public final MutableLiveData<Boolean> getHasEmployeeFlag() {
        return notPrePaid;
    }

    public final MutableLiveData<Boolean> getHasDurationFlag() {
        return notMembers;
    }

    public final MutableLiveData<Boolean> getHasServiceFlag() {
        return onlyWithParents;
    }

    /** Raised (true) when the filter is done and the screen closes with RESULT_OK. */
    public final MutableLiveData<Boolean> getHasStudentFlag() {
        return extraFlag;
    }
    /**
     * refreshFlags sets these in field order: whether any filtered schedule is not pre-booked, not
     * pre-paid, not members-only, or only-with-parents.
     */
    public final ObservableBoolean anyUnconfirmed = new ObservableBoolean();
    public final ObservableBoolean anyCancelled = new ObservableBoolean();
    public final ObservableBoolean anyPending = new ObservableBoolean();
    public final ObservableBoolean anyRequiresAction = new ObservableBoolean();

    public ScheduleFilterViewModel(Application application, ArrayList<Schedule> arrayList) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(arrayList, "scheduleList");
        this.scheduleList = arrayList;
        // The filter is loaded through the Application context; it has to be in place before
        // setTimeRange and the setValue calls below, which read its fields.
        Application application2 = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(application2, "getApplication()");
        this.filter = ScheduleFilter.Companion.load(application2);
        // fromTime and toTime must be assigned before setTimeRange, which calls setValue on both.
        // timeLabel and the other inline fields are already built, because field initializers run
        // before the constructor body.
        this.fromTime = new MutableLiveData<>();
        this.toTime = new MutableLiveData<>();
        this.setTimeRange(this.filter.minAge, this.filter.maxAge);
        this.dayPart.setValue(this.filter.scheduleDayTime);
        this.employees.setValue(this.filter.employees);
        this.services.setValue(this.filter.scheduleServices);
        this.studentLevel.setValue(this.filter.studentLevel);
        this.duration.setValue(this.filter.duration);
        this.notPrePaid.setValue(this.filter.notPrePaid);
        this.notPreBooked.setValue(this.filter.notPreBooked);
        this.notMembers.setValue(this.filter.notMembers);
        this.onlyWithParents.setValue(this.filter.onlyWithParents);
        this.refreshFlags();
    }

    /**
     * Builds day-part choices in the fixed order morning, day, evening. A part is added only if
     * some schedule passed for DayTime has an hour in its band: up to 12, 13 to 18, or above 18.
     * Example: schedules at 9:00 and 20:00 give [morning, evening], so position 1 means evening.
     */
    public final ArrayList<TimeOfDay> getDayPartOptions() {
        ArrayList<TimeOfDay> arrayList2 = new ArrayList<>();
        ArrayList<Schedule> arrayList = this.filter.filterSchedules(this.scheduleList, FilterKind.DayTime);
        boolean bl = false;
        for (Schedule schedule : arrayList) {
            if (schedule.getDate().getHour() <= 12) {
                bl = true;
                break;
            }
        }
        if (bl) {
            arrayList2.add(TimeOfDay.morning);
        }
        boolean bl2 = false;
        for (Schedule schedule : arrayList) {
            int hour = schedule.getDate().getHour();
            if (13 <= hour && hour < 19) {
                bl2 = true;
                break;
            }
        }
        if (bl2) {
            arrayList2.add(TimeOfDay.day);
        }
        boolean bl3 = false;
        for (Schedule schedule : arrayList) {
            if (schedule.getDate().getHour() > 18) {
                bl3 = true;
                break;
            }
        }
        if (bl3) {
            arrayList2.add(TimeOfDay.evening);
        }
        return arrayList2;
    }

    public final ArrayList<Integer> getDurationOptions() {
        ArrayList<Schedule> iterable = this.filter.filterSchedules(this.scheduleList, FilterKind.Duration);
        // collectionSizeOrDefault gives the list's own size, so the buffer is presized; distinct
        // keeps first occurrences in order, so durations 60, 45, 60 give [60, 45].
        Collection collection = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Schedule schedule : iterable) {
            collection.add(schedule.getDuration());
        }
        List list = CollectionsKt.distinct(collection);
        return new ArrayList<>(list);
    }

    public final ArrayList<Employee> getEmployeeOptions() {
        ArrayList<Schedule> iterable = this.filter.filterSchedules(this.scheduleList, FilterKind.Employee);
        Collection collection = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Schedule schedule : iterable) {
            collection.add(schedule.getEmployee());
        }
        // Duplicates are dropped by equals before sorting. compareValues sorts by last name with
        // null last names first, and the stable sort keeps equal names in their existing order.
        Iterable sorted = CollectionsKt.sortedWith(CollectionsKt.distinct(collection), new NameComparator<>());
        Collection<Employee> collection2 = new ArrayList<>();
        for (Object next : sorted) {
            // Employees with an empty reversed full name are removed after sorting, so they never
            // appear as options.
            if (((Employee) next).getReversedFullName().length() > 0) {
                collection2.add((Employee) next);
            }
        }
        return new ArrayList<>(collection2);
    }

    public final ArrayList<ScheduleService> getServiceOptions() {
        ArrayList<Schedule> iterable = this.filter.filterSchedules(this.scheduleList, FilterKind.ScheduleService);
        ArrayList<Schedule> withName = new ArrayList<>();
        for (Schedule schedule : iterable) {
            // Schedules whose service has an empty name are dropped before mapping, so nameless
            // services never become options.
            if (schedule.getService().getName().length() > 0) {
                withName.add(schedule);
            }
        }
        Collection collection = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(withName, 10));
        for (Schedule schedule : withName) {
            collection.add(schedule.getService());
        }
        List list = CollectionsKt.distinct(collection);
        return new ArrayList<>(list);
    }

    public final ArrayList<StudentLevel> getStudentLevelOptions() {
        ArrayList<Schedule> iterable = this.filter.filterSchedules(this.scheduleList, FilterKind.StudentLevel);
        Collection collection = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Schedule schedule : iterable) {
            collection.add(schedule.getStudentLevel());
        }
        List list = CollectionsKt.distinct(collection);
        return new ArrayList<>(list);
    }

    /**
     * A null n clears the day part, and a non-null n selects from getDayPartOptions. Either way
     * the filter takes the resulting LiveData value and the flags are recomputed.
     * LiveData.setValue must run on the main thread.
     */
    public final void setDayPart(Integer n) {
        MutableLiveData<TimeOfDay> liveData = this.dayPart;
        Unit unit;
        if (n != null) {
            int index = n.intValue();
            // An index past the end of the freshly built list throws IndexOutOfBoundsException.
            liveData.setValue(this.getDayPartOptions().get(index));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit is null only when n was null, so this is the clearing path.
        if (unit == null) {
            liveData.setValue(null);
        }
        // Reading the value back from the LiveData keeps the filter and the screen on the same
        // value.
        this.filter.scheduleDayTime = liveData.getValue();
        this.refreshFlags();
    }

    /**
     * Follows the same pattern as setDayPart, with positions taken from getDurationOptions.
     */
    public final void setDuration(Integer n) {
        MutableLiveData<Integer> liveData = this.duration;
        Unit unit;
        if (n != null) {
            int index = n.intValue();
            liveData.setValue(this.getDurationOptions().get(index));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            liveData.setValue(null);
        }
        this.filter.duration = liveData.getValue();
        this.refreshFlags();
    }

    /**
     * Takes employee uids, not positions, and keeps the current employee options whose uid is in
     * the list, in option order. Uids that are not among the options are dropped, an empty list
     * yields an empty selection, and null clears it.
     */
    public final void setEmployees(ArrayList<String> arrayList) {
        MutableLiveData<ArrayList<Employee>> liveData = this.employees;
        Unit unit;
        if (arrayList != null) {
            Collection<Employee> collection = new ArrayList<>();
            for (Employee employee : this.getEmployeeOptions()) {
                if (arrayList.contains(employee.getUid())) {
                    collection.add(employee);
                }
            }
            liveData.setValue(new ArrayList<>(collection));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            liveData.setValue(null);
        }
        this.filter.employees = liveData.getValue();
        this.refreshFlags();
    }

    /**
     * Stores both ends in the LiveData and in the filter's minAge and maxAge, then builds
     * timeLabel from whichever ends are set.
     */
    public final void setTimeRange(Integer n, Integer n2) {
        String object;
        this.fromTime.setValue(n);
        this.toTime.setValue(n2);
        this.filter.minAge = n;
        this.filter.maxAge = n2;
        Application context = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(context, "getApplication<Application>()");
        // With both ends the label reads: from-text, start, lowercased till-text (default locale),
        // end. With only a start it is the from-text and the start. With only an end it is the
        // till-text as stored, not lowercased, and the end. With neither end the label is null.
        if (n != null && n2 != null) {
            context.getString(R.string.schedule_filter_from);
            String string = context.getString(R.string.schedule_filter_from);
            String string2 = IntentExtras.format(context, n);
            String string3 = context.getString(R.string.schedule_filter_till);
            Intrinsics.checkNotNullExpressionValue(string3, "app.getString(R.string.schedule_filter_till)");
            String lower = string3.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lower, "this as java.lang.String).toLowerCase()");
            object = string + " " + string2 + " " + lower + " " + IntentExtras.format(context, n2);
        } else if (n != null) {
            object = context.getString(R.string.schedule_filter_from) + " " + IntentExtras.format(context, n);
        } else {
            object = n2 != null ? context.getString(R.string.schedule_filter_till) + " " + IntentExtras.format(context, n2) : null;
        }
        this.timeLabel.setValue(object);
        this.refreshFlags();
    }

    /**
     * Each flag setter stores its value in one LiveData and copies the value read back into the
     * matching filter field. This one uses notMembers, which getHasDurationFlag exposes.
     */
    public final void setDurationFlag(Boolean bl) {
        MutableLiveData<Boolean> mutableLiveData = this.notMembers;
        mutableLiveData.setValue(bl);
        bl = mutableLiveData.getValue();
        this.filter.notMembers = bl;
        this.refreshFlags();
    }

    /**
     * Stores into notPreBooked, which getHasAgeFlag exposes.
     */
    public final void setAgeFlag(Boolean bl) {
        MutableLiveData<Boolean> mutableLiveData = this.notPreBooked;
        mutableLiveData.setValue(bl);
        bl = mutableLiveData.getValue();
        this.filter.notPreBooked = bl;
        this.refreshFlags();
    }

    /**
     * Stores into notPrePaid, which getHasEmployeeFlag exposes.
     */
    public final void setEmployeeFlag(Boolean bl) {
        MutableLiveData<Boolean> mutableLiveData = this.notPrePaid;
        mutableLiveData.setValue(bl);
        bl = mutableLiveData.getValue();
        this.filter.notPrePaid = bl;
        this.refreshFlags();
    }

    /**
     * Stores into onlyWithParents, which getHasServiceFlag exposes.
     */
    public final void setServiceFlag(Boolean bl) {
        MutableLiveData<Boolean> mutableLiveData = this.onlyWithParents;
        mutableLiveData.setValue(bl);
        bl = mutableLiveData.getValue();
        this.filter.onlyWithParents = bl;
        this.refreshFlags();
    }

    /**
     * Uses the same uid matching as setEmployees, against getServiceOptions.
     */
    public final void setServices(ArrayList<String> arrayList) {
        MutableLiveData<ArrayList<ScheduleService>> liveData = this.services;
        Unit unit;
        if (arrayList != null) {
            Collection<ScheduleService> collection = new ArrayList<>();
            for (ScheduleService service : this.getServiceOptions()) {
                if (arrayList.contains(service.getUid())) {
                    collection.add(service);
                }
            }
            liveData.setValue(new ArrayList<>(collection));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            liveData.setValue(null);
        }
        this.filter.scheduleServices = liveData.getValue();
        this.refreshFlags();
    }

    /**
     * Uses the same position pattern as setDayPart, against getStudentLevelOptions.
     */
    public final void setStudentLevel(Integer n) {
        MutableLiveData<StudentLevel> liveData = this.studentLevel;
        Unit unit;
        if (n != null) {
            int index = n.intValue();
            liveData.setValue(this.getStudentLevelOptions().get(index));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            liveData.setValue(null);
        }
        this.filter.studentLevel = liveData.getValue();
        this.refreshFlags();
    }

    /**
     * Runs filterSchedules with a null kind once per flag, so four times per call. Each flag
     * becomes true at the first matching schedule, and an empty result leaves all four false.
     */
    public final void refreshFlags() {
        ScheduleFilter scheduleFilter = this.filter;
        ArrayList<Schedule> list = this.scheduleList;
        boolean bl = false;
        for (Schedule schedule : scheduleFilter.filterSchedules(list, null)) {
            if (!schedule.isPreBooked()) {
                bl = true;
                break;
            }
        }
        this.anyUnconfirmed.set(bl);
        boolean bl2 = false;
        for (Schedule schedule : scheduleFilter.filterSchedules(list, null)) {
            if (!schedule.isPrePaid()) {
                bl2 = true;
                break;
            }
        }
        this.anyCancelled.set(bl2);
        boolean bl3 = false;
        for (Schedule schedule : scheduleFilter.filterSchedules(list, null)) {
            if (!schedule.isOnlyMembers()) {
                bl3 = true;
                break;
            }
        }
        this.anyPending.set(bl3);
        boolean bl4 = false;
        for (Schedule schedule : scheduleFilter.filterSchedules(list, null)) {
            if (schedule.isOnlyWithParents()) {
                bl4 = true;
                break;
            }
        }
        this.anyRequiresAction.set(bl4);
    }

    /**
     * The kind passed to filterSchedules when building the option list for one criterion.
     */
    public enum FilterKind {
        Age,
        DayTime,
        Employee,
        StudentLevel,
        ScheduleService,
        Duration
    }

    /**
     * Orders employees by last name only, for getEmployeeOptions.
     */
    public static final class NameComparator<T>
    implements Comparator {
        @Override
        public final int compare(Object o, Object o1) {
            return kotlin.comparisons.ComparisonsKt.compareValues(((Employee) o).getLastName(), ((Employee) o1).getLastName());
        }
    }

}
