/*
 * Holds a department's name, phone and opening hours for weekdays and holidays, read from JSON and
 * exposed only through getters. equals compares the four strings null-safely, and toString prints
 * them all.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Department {

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "phone")
    private String phone;

    @SerializedName(value = "weekdaysTime")
    private String weekdaysTime;

    @SerializedName(value = "holidaysTime")
    private String holidaysTime;

    public final String getHolidaysTime() {
        return holidaysTime;
    }

    public final String getName() {
        return name;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getWeekdaysTime() {
        return weekdaysTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Department)) {
            return false;
        }
        Department other = (Department) o;
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(phone, other.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(weekdaysTime, other.weekdaysTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(holidaysTime, other.holidaysTime)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // All four strings must be non-null here, because each is dereferenced directly and a null
        // one throws NullPointerException. The result is
        // ((name*31+phone)*31+weekdaysTime)*31+holidaysTime in int arithmetic.
        int result = name.hashCode() * 31;
        result = (result + phone.hashCode()) * 31;
        result = (result + weekdaysTime.hashCode()) * 31;
        return holidaysTime.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Department(name=" + name + ", phone=" + phone + ", weekdaysTime=" + weekdaysTime
                + ", holidaysTime=" + holidaysTime + ")";
    }
}
