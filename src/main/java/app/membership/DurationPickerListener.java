// Written from its caller (app/membership/MembershipAboutObserver.java).
package app.membership;

import java.util.Comparator;

import app.model.MembershipPaymentSchedule;
import app.models.time.DateTime;

/** Orders scheduled payments by their date, the earliest first; a payment without a date comes last. */
public final class DurationPickerListener<T> implements Comparator<T> {
    @Override
    public int compare(T first, T second) {
        return Long.compare(time(first), time(second));
    }

    private static long time(Object item) {
        DateTime date = item instanceof MembershipPaymentSchedule ? ((MembershipPaymentSchedule) item).getDate() : null;
        return date != null ? date.toDate().getTime() : Long.MAX_VALUE;
    }
}
