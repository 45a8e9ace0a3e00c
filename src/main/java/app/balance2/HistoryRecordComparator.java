/*
 * Sorts FinancialHistoryOperation items newest first by comparing the second argument's date
 * against the first's, reversing the natural order.
 */
package app.balance2;

import java.util.Comparator;

import app.model.FinancialHistoryOperation;

public final class HistoryRecordComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((FinancialHistoryOperation) obj2).getDate(), ((FinancialHistoryOperation) obj).getDate());
    }
}
