/*
 * Orders MembershipPaymentSchedule objects by their date in epoch milliseconds, using Kotlin's
 * compareValues. A null schedule, or one with no date, gives a null time, and compareValues places
 * null before any real time, so such entries sort first. Arguments of any other type fail the
 * casts with ClassCastException.
 */
package app.membership.ui;

import java.util.Comparator;

import app.model.MembershipPaymentSchedule;
import app.models.time.DateTime;

public final class ContractDateComparator<T> implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        MembershipPaymentSchedule first = (MembershipPaymentSchedule) a;
        Long secondTime = null;
        DateTime firstDate;
        Long firstTime;
        if (first != null && (firstDate = first.getDate()) != null) {
            firstTime = firstDate.toDate().getTime();
        } else {
            firstTime = null;
        }
        MembershipPaymentSchedule second = (MembershipPaymentSchedule) b;
        if (second != null) {
            DateTime secondDate = second.getDate();
            if (secondDate != null) {
                secondTime = secondDate.toDate().getTime();
            }
        }
        return kotlin.comparisons.ComparisonsKt.compareValues(firstTime, secondTime);
    }
}
