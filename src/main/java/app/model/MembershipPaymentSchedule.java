/*
 * Holds one scheduled membership payment, with a date and amount plus a minimum amount and a
 * minimum date, parsed from JSON. Only date and amount have getters. amountMin and dateMin take
 * part in equals and toString, and amountMin also feeds hashCode.
 */
package app.model;

import app.models.time.DateTime;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipPaymentSchedule {

    @SerializedName(value = "date")
    private DateTime date;

    @SerializedName(value = "amount")
    private Float amount;

    @SerializedName(value = "amountMin")
    private Float amountMin;

    @SerializedName(value = "dateMin")
    private DateTime dateMin;

    public final Float getAmount() {
        return amount;
    }

    public final DateTime getDate() {
        return date;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MembershipPaymentSchedule)) {
            return false;
        }
        MembershipPaymentSchedule other = (MembershipPaymentSchedule) o;
        // Each of the four fields must match null-safely, and the DateTime values are compared
        // through their own equals.
        if (!Intrinsics.areEqual(date, other.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(amount, other.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(amountMin, other.amountMin)) {
            return false;
        }
        if (!Intrinsics.areEqual(dateMin, other.dateMin)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // the dates add nothing to the hash
        int result = (amount == null ? 0 : amount.hashCode()) * 31;
        // amountMin is added after amount, then the total is multiplied once more with nothing
        // added. Example: both amounts null gives 0*31=0, then (0+0)*31=0.
        result = (result + (amountMin == null ? 0 : amountMin.hashCode())) * 31;
        return result;
    }

    @Override
    public final String toString() {
        return "MembershipPaymentSchedule(date=" + date + ", amount=" + amount + ", amountMin=" + amountMin
                + ", dateMin=" + dateMin + ")";
    }
}
