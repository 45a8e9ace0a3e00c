/*
 * Orders document fields by their order value for sorting. Kotlin's compareValues puts a null
 * order before any non-null one, and an element that is not an OfferDataDocumentField makes the
 * cast throw.
 */
package app.offer;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.model.OfferDataDocumentField;

public final class ItemComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((OfferDataDocumentField) t).getOrder(), ((OfferDataDocumentField) t2).getOrder());
    }
}
