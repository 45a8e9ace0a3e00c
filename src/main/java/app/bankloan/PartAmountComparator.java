/*
 * Orders loan parts by parts count, largest first, because b is compared to a: counts 3, 12 and 6
 * sort to 12, 6, 3.
 */
package app.bankloan;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import app.model.BankLoanDetails;

public final class PartAmountComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((BankLoanDetails) b).getPartsCount(), ((BankLoanDetails) a).getPartsCount());
    }
}
