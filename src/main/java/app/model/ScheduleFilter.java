/*
 * Keeps the user's choices for narrowing a schedule list, applies them to a list and persists them
 * between runs. Each field is one criterion, and null means that criterion is not set.
 * filterSchedules passes the list through one predicate per criterion in a fixed order, skipping
 * the stage that matches the kind it is given. isEmpty tells whether any criterion is set. save
 * writes the filter as JSON to a private app file, and Companion.load reads that file back,
 * returning an empty filter when it cannot read or parse one.
 */
package app.model;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import hammer.system.onsport.network.ApiRequestKt;
import util.PriceFormatter;
import kotlin.jvm.internal.Intrinsics;
import app.models.time.CacheFileName;
import schedulefilter.ScheduleFilterViewModel.FilterKind;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collection;

public final class ScheduleFilter {
    /**
     * Instance of the nested class that holds load; load itself is static.
     */
    public static final Companion Companion = new Companion();
    /**
     * All criteria start as null. Gson builds objects through the no-arg constructor, so keys
     * missing from saved JSON also stay null.
     */
    public Integer minAge = null;
    public Integer maxAge = null;
    public TimeOfDay scheduleDayTime = null;
    /**
     * An empty list counts as unset in isEmpty, but equals treats it as a different value from
     * null.
     */
    public ArrayList<Employee> employees = null;
    public StudentLevel studentLevel = null;
    public ArrayList<ScheduleService> scheduleServices = null;
    public Integer duration = null;
    public Boolean notPreBooked = null;
    public Boolean notPrePaid = null;
    public Boolean onlyWithParents = null;
    public Boolean notMembers = null;

    // The marker argument is not used.
    public ScheduleFilter(Object marker) {}

    /**
     * Delegates with a null marker, which has no effect; every field keeps its null initializer.
     */
    public ScheduleFilter() {
        this(null);
    }

    /**
     * Each stage hands the current list, one criterion and its predicate to
     * PriceFormatter.filterBy, then copies the result into a new ArrayList for the next stage.
     * filterKind names one criterion whose stage is skipped, so the result reflects all the
     * others; a null kind matches none, so every stage runs. The four boolean stages at the end
     * run whatever the kind.
     */
    public final ArrayList<Schedule> filterSchedules(ArrayList<Schedule> arrayList, FilterKind filterKind) {
        Intrinsics.checkNotNullParameter(arrayList, "scheduleList");
        // Age skips both age stages together. minAge is checked against a schedule's ageMax and
        // maxAge against its ageMin, so a schedule stays when its age range overlaps the chosen
        // one. Example: minAge 6 and maxAge 10 keep a schedule for ages 8 to 14 (6 <= 14, 10 >= 8)
        // but drop one for ages 12 to 16 (10 < 12).
        if (filterKind != FilterKind.Age) {
            arrayList = new ArrayList(PriceFormatter.filterBy(arrayList, this.minAge, MaxAgeFilter.INSTANCE));
            arrayList = new ArrayList(PriceFormatter.filterBy(arrayList, this.maxAge, MinAgeFilter.INSTANCE));
        }
        if (filterKind != FilterKind.DayTime) {
            arrayList = new ArrayList(PriceFormatter.filterBy(arrayList, this.scheduleDayTime, DayTimeFilter.INSTANCE));
        }
        if (filterKind != FilterKind.StudentLevel) {
            arrayList = new ArrayList(PriceFormatter.filterBy(arrayList, this.studentLevel, StudentLevelFilter.INSTANCE));
        }
        if (filterKind != FilterKind.Duration) {
            arrayList = new ArrayList(PriceFormatter.filterBy(arrayList, this.duration, DurationFilter.INSTANCE));
        }
        if (filterKind != FilterKind.Employee) {
            arrayList = new ArrayList(PriceFormatter.filterBy(arrayList, this.employees, EmployeeFilter.INSTANCE));
        }
        if (filterKind != FilterKind.ScheduleService) {
            arrayList = new ArrayList(PriceFormatter.filterBy(arrayList, this.scheduleServices, ScheduleServiceFilter.INSTANCE));
        }
        // Runs the boolean stages from the inside out: not pre-booked first, then not pre-paid,
        // then not members-only, and finally only with parents.
        return new ArrayList(PriceFormatter.filterBy(new ArrayList(PriceFormatter.filterBy(new ArrayList(PriceFormatter.filterBy(new ArrayList(PriceFormatter.filterBy(arrayList, this.notPreBooked, NotPreBookedFilter.INSTANCE)), this.notPrePaid, NotPrePaidFilter.INSTANCE)), this.notMembers, NotMemberFilter.INSTANCE)), this.onlyWithParents, OnlyWithParentsFilter.INSTANCE));
    }

    /**
     * True only when every criterion is null, with the two lists also counting as unset when
     * empty. A Boolean set to false still counts as set.
     */
    public final boolean isEmpty() {
        Integer num = this.minAge;
        if (num == null && this.maxAge == null && this.scheduleDayTime == null) {
            Collection list = this.employees;
            if ((list == null || list.isEmpty()) && this.studentLevel == null) {
                list = this.scheduleServices;
                if ((list == null || list.isEmpty()) && this.duration == null && this.notPreBooked == null && this.notPrePaid == null && this.onlyWithParents == null && this.notMembers == null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Serializes this filter with PriceFormatter.toJson and writes it to the private file named by
     * CacheFileName.ScheduleFilter. MODE_PRIVATE replaces any earlier contents, and
     * try-with-resources closes the writer.
     */
    public final void save(Application application) {
        CacheFileName fileName = CacheFileName.ScheduleFilter;
        String json = PriceFormatter.toJson(this);
        try (OutputStreamWriter writer = new OutputStreamWriter(application.openFileOutput(fileName.getValue(), Context.MODE_PRIVATE))) {
            writer.write(json);
        } catch (IOException e) {
            // write errors are ignored
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScheduleFilter)) {
            return false;
        }
        ScheduleFilter scheduleFilter = (ScheduleFilter) other;
        // Compares all eleven criteria in declaration order, time of day and student level with ==
        // and the rest with areEqual, returning false at the first difference.
        if (Intrinsics.areEqual(this.minAge, scheduleFilter.minAge)) {
            if (Intrinsics.areEqual(this.maxAge, scheduleFilter.maxAge)) {
                if (this.scheduleDayTime == scheduleFilter.scheduleDayTime) {
                    if (Intrinsics.areEqual(this.employees, scheduleFilter.employees)) {
                        if (this.studentLevel == scheduleFilter.studentLevel) {
                            if (Intrinsics.areEqual(this.scheduleServices, scheduleFilter.scheduleServices)) {
                                if (Intrinsics.areEqual(this.duration, scheduleFilter.duration)) {
                                    if (Intrinsics.areEqual(this.notPreBooked, scheduleFilter.notPreBooked)) {
                                        if (Intrinsics.areEqual(this.notPrePaid, scheduleFilter.notPrePaid)) {
                                            if (Intrinsics.areEqual(this.onlyWithParents, scheduleFilter.onlyWithParents)) {
                                                return Intrinsics.areEqual(this.notMembers, scheduleFilter.notMembers);
                                            }
                                            return false;
                                        }
                                        return false;
                                    }
                                    return false;
                                }
                                return false;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the eleven criteria in declaration order with multiplier 31, each null counting as
        // 0, so a filter with nothing set hashes to 0.
        Integer num = this.minAge;
        int i = 0;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        num = this.maxAge;
        int i2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        TimeOfDay timeOfDay = this.scheduleDayTime;
        i2 = (i2 + (timeOfDay == null ? 0 : timeOfDay.hashCode())) * 31;
        Object obj = this.employees;
        i2 = (i2 + (obj == null ? 0 : obj.hashCode())) * 31;
        StudentLevel studentLevel = this.studentLevel;
        i2 = (i2 + (studentLevel == null ? 0 : studentLevel.hashCode())) * 31;
        obj = this.scheduleServices;
        i2 = (i2 + (obj == null ? 0 : obj.hashCode())) * 31;
        num = this.duration;
        i2 = (i2 + (num == null ? 0 : num.hashCode())) * 31;
        Boolean bool = this.notPreBooked;
        i2 = (i2 + (bool == null ? 0 : bool.hashCode())) * 31;
        bool = this.notPrePaid;
        i2 = (i2 + (bool == null ? 0 : bool.hashCode())) * 31;
        bool = this.onlyWithParents;
        i2 = (i2 + (bool == null ? 0 : bool.hashCode())) * 31;
        bool = this.notMembers;
        if (bool != null) {
            i = bool.hashCode();
        }
        return i2 + i;
    }

    @Override
    public final String toString() {
        return "ScheduleFilter(minAge=" + this.minAge + ", maxAge=" + this.maxAge + ", scheduleDayTime=" + this.scheduleDayTime + ", employees=" + this.employees + ", studentLevel=" + this.studentLevel + ", scheduleServices=" + this.scheduleServices + ", duration=" + this.duration + ", notPreBooked=" + this.notPreBooked + ", notPrePaid=" + this.notPrePaid + ", onlyWithParents=" + this.onlyWithParents + ", notMembers=" + this.notMembers + ')';
    }

    public static final class Companion {
        /** Reads the filter stored by save; an empty filter when nothing was stored. */
        public static ScheduleFilter load(Application application) {
            Gson gson = ApiRequestKt.getGson();
            CacheFileName fileName = CacheFileName.ScheduleFilter;
            String json;
            try {
                // openFileInput throws FileNotFoundException, an IOException, when save has never
                // run, which leaves the text empty.
                FileInputStream stream = application.openFileInput(fileName.getValue());
                if (stream != null) {
                    InputStreamReader inputStreamReader = new InputStreamReader(stream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    StringBuilder sb = new StringBuilder();
                    // Lines are joined without separators. JSON treats line breaks outside strings
                    // as whitespace, so the parse is unaffected.
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        sb.append(line);
                    }
                    stream.close();
                    json = sb.toString();
                } else {
                    json = "";
                }
            } catch (IOException e) {
                json = "";
            }
            ScheduleFilter scheduleFilter;
            try {
                // Gson returns null for empty text, so a missing or unreadable file ends in the
                // fallback below.
                scheduleFilter = (ScheduleFilter) gson.fromJson(json, ScheduleFilter.class);
            } catch (JsonSyntaxException e) {
                // Text that is not a whole filter (a save cut short) reads as no filter.
                scheduleFilter = null;
            }
            if (scheduleFilter != null) {
                return scheduleFilter;
            }
            // Falls back to a filter with every criterion null, for which isEmpty is true.
            return new ScheduleFilter(null);
        }
    }
}
