/*
 * A mutable wrapper around a java.util.Calendar in the default time zone, used as a date and time
 * value with 1-based months. Constructors build it from fields, from epoch milliseconds, from a
 * parsed string, from another DateTime or from a Calendar. plusMinutes and plusDays return new
 * instances, while clearTime and setToStartOfWeek change this one in place. Ordering and equality
 * compare instants in milliseconds, and the day checks compare year, month and day fields. The
 * string constructor can leave calendar null; format then returns an empty string, while the other
 * readers of calendar throw a NullPointerException.
 */
package app.models.time;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public class DateTime implements Comparable<DateTime>, Serializable {
    public Calendar calendar;


    @Override
    public final int compareTo(DateTime other) {
        Intrinsics.checkNotNullParameter(other, "other");
        long otherMillis = other.toMillis();
        long thisMillis = this.toMillis();
        // Returns -1, 0 or 1 rather than the difference of the two values, which could overflow an
        // int.
        return thisMillis < otherMillis ? -1 : (thisMillis == otherMillis ? 0 : 1);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!Intrinsics.areEqual(this.getClass(), other.getClass())) {
            return false;
        } else {
            DateTime otherDateTime = (DateTime)other;

            return this.toMillis() != otherDateTime.toMillis() ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        // A constant is consistent with equals for every instant; hash-based collections then have
        // to tell keys apart by equals alone.
        return 0;
    }

    public final DateTime plusMinutes(int value) {
        // Works on a clone, so this instance stays unchanged. Field 12 is MINUTE, and the result
        // carries into hours and days, so 23:50 plus 20 minutes gives 00:10 on the next day.
        Calendar copy = (Calendar) this.calendar.clone();
        copy.add(12, value);
        return new DateTime(copy);
    }

    public final DateTime plusDays(int value) {
        Calendar copy = (Calendar)this.calendar.clone();
        // Field 5 is DAY_OF_MONTH; adding carries into months, so day 31 of a 31-day month plus 1
        // gives day 1 of the next month.
        copy.add(5, value);
        return new DateTime(copy);
    }

    public final Date toDate() {
        Date date = new Date();
        date.setTime(this.toMillis());
        return date;
    }

    public final int getYear() {
        return this.calendar.get(1);
    }

    public final int getMonth() {
        // Field 2 is MONTH, which Calendar counts from 0, so the first month is returned as 1.
        return this.calendar.get(2) + 1;
    }

    public final int getDayOfMonth() {
        return this.calendar.get(5);
    }

    public final int getHour() {
        // Field 11 is HOUR_OF_DAY, from 0 to 23.
        return this.calendar.get(11);
    }



    @Override
    public final String toString() {
        return this.format("yyyy-MM-dd'T'HH:mm:ss");
    }

    public final String format(String format) {
        // A calendar left null by a failed string parse yields an empty string here instead of an
        // exception.
        if (this.calendar != null) {
            Date time = this.calendar.getTime();
            if (time != null) {
                // Uses the default locale, so month and day names in the pattern follow the device
                // language.
                String formatted = new SimpleDateFormat(format, Locale.getDefault()).format(time);
                Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(format,\u2026.getDefault()).format(it)");
                return formatted;
            }
        }

        return "";
    }

    public final long toMillis() {
        return this.calendar.getTimeInMillis();
    }

    public final void clearTime() {

        // Sets hour, minute and second to zero, in fields 11, 12 and 13; milliseconds keep their
        // value.
        this.calendar.set(11, 0);

        this.calendar.set(12, 0);

        this.calendar.set(13, 0);
    }

    public final void setToStartOfWeek() {
        // Field 7 is DAY_OF_WEEK. Adding 7 before % 7 keeps the count of days since the locale's
        // first day from going negative, so Thursday (5) with Monday (2) first moves back 3 days.
        // The time of day is kept.
        this.calendar.add(5, -((this.calendar.get(7) - this.calendar.getFirstDayOfWeek() + 7) % 7));
    }

    public final boolean isToday() {
        DateTime now = DateTimeFactory.now();
        return this.getYear() == now.getYear() && this.getMonth() == now.getMonth() && this.getDayOfMonth() == now.getDayOfMonth();
    }

    public final boolean isSameDay(DateTime other) {
        boolean sameDay;

        // A null other gives false before any of its fields is read.
        sameDay = other != null && this.getDayOfMonth() == other.getDayOfMonth();
        return sameDay && this.getMonth() == other.getMonth() && this.getYear() == other.getYear();
    }


    public DateTime(int year, int month, int dayOfMonth, int hour, int minute, int second,
                    int milliseconds) {
        this.calendar = Calendar.getInstance();
        Calendar calendar = this.calendar;
        if (calendar != null) {
            calendar.set(year, month - 1, dayOfMonth, hour, minute, second);
        }
        calendar = this.calendar;
        if (calendar != null) {
            calendar.set(14, milliseconds);
        }
    }

    public DateTime(long millis) {
        this.calendar = Calendar.getInstance();
        this.calendar = Calendar.getInstance();
        this.calendar.setTimeInMillis(millis);
    }

    public DateTime(int year, int month, int dayOfMonth) {
        this.calendar = Calendar.getInstance();
        Calendar calendar = this.calendar;
        // Sets the time to midnight and converts the 1-based month for Calendar, so month 3
        // becomes Calendar month 2.
        calendar.set(year, month - 1, dayOfMonth, 0, 0, 0);
        this.calendar.set(14, 0);


    }

    public DateTime(String dateString) {
        this.calendar = Calendar.getInstance();
        Calendar calendar = this.calendar;
        if (calendar != null) {
            try {
                // Tries the locale's default SimpleDateFormat pattern first, then "yyyy-MM-dd
                // HH:mm:ss", then the same form with a literal T between date and time.
                calendar.setTime((new SimpleDateFormat()).parse(dateString));
            } catch (ParseException e) {
                Calendar seconalcalendar = this.calendar;
                if (seconalcalendar != null) {
                    try {
                        seconalcalendar.setTime((new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(dateString));
                    } catch (ParseException e2) {
                        Calendar thirdcalendar = this.calendar;
                        if (thirdcalendar != null) {
                            try {
                                thirdcalendar.setTime((new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")).parse(dateString));
                            } catch (ParseException e3) {
                                // A string that none of the three patterns parses leaves calendar
                                // null.
                                this.calendar = null;
                            }
                        }
                    }
                }
            }
        }

    }

    public DateTime() {
        this.calendar = Calendar.getInstance();
        this.calendar = Calendar.getInstance();
    }

    public DateTime(DateTime dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        this.calendar = Calendar.getInstance();
        this.calendar = Calendar.getInstance();
        Calendar calendar = this.calendar;
        Intrinsics.checkNotNull(calendar);
        int year = dateTime.getYear();
        int month = dateTime.getMonth() - 1;
        int day = dateTime.getDayOfMonth();
        int hour = dateTime.getHour();
        Calendar source = dateTime.calendar;
        Intrinsics.checkNotNull(source);
        int minute = source.get(12);
        // seconds are read from a date-only copy of this instance, so they are always zero
        Calendar dateOnly = (new DateTime(this.getYear(), this.getMonth(), this.getDayOfMonth())).calendar;
        Intrinsics.checkNotNull(dateOnly);
        calendar.set(year, month, day, hour, minute, dateOnly.get(13));
        // Milliseconds are set to zero as well, so a copy of a source that had seconds or
        // milliseconds is not equal to that source.
        calendar.set(14, 0);
    }

    public DateTime(Calendar calendar) {
        this.calendar = Calendar.getInstance();
        // Keeps the given Calendar itself, so changes made by clearTime or setToStartOfWeek reach
        // the caller's object, and changes made by the caller reach this one.
        this.calendar = calendar;
    }

    public static final class DateTimeFactory {
        /**
         * Reads the current moment field by field into the seven-argument constructor, with
         * milliseconds kept.
         */
        public static DateTime now() {
            Calendar calendar = Calendar.getInstance();
            return new DateTime(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    calendar.get(Calendar.SECOND),
                    calendar.get(Calendar.MILLISECOND)
            );
        }
    }
}
