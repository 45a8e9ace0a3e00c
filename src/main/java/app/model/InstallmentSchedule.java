/*
 * Represents one installment: its amount, percentage and date, read from JSON and exposed through
 * getters only. equals compares all three null-safely, but hashCode mixes only amount and percent.
 * Schedules that differ only by date therefore share a hash yet still compare unequal.
 */
package app.model;

import app.models.time.DateTime;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class InstallmentSchedule {

    @SerializedName(value = "amount")
    private Float amount;

    @SerializedName(value = "percent")
    private Float percent;

    @SerializedName(value = "date")
    private DateTime date;

    public final Float getAmount() {
        return amount;
    }

    public final DateTime getDate() {
        return date;
    }

    public final Float getPercent() {
        return percent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InstallmentSchedule)) {
            return false;
        }
        InstallmentSchedule other = (InstallmentSchedule) o;
        // Boxed Floats are compared with Float.equals, so NaN equals NaN and 0.0 differs from
        // -0.0.
        if (!Intrinsics.areEqual(amount, other.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(percent, other.percent)) {
            return false;
        }
        if (!Intrinsics.areEqual(date, other.date)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With both values null the result is 0. Otherwise each non-null value adds its Float hash
        // before the multiply by 31, and the int arithmetic wraps silently on overflow.
        int result = (amount == null ? 0 : amount.hashCode()) * 31;
        result = (result + (percent == null ? 0 : percent.hashCode())) * 31;
        // the date adds nothing to the hash
        return result;
    }

    @Override
    public final String toString() {
        return "InstallmentSchedule(amount=" + amount + ", percent=" + percent + ", date=" + date + ")";
    }
}
