package app.offer;

import app.model.OfferDataDocument;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Orders offer documents by their order number, ascending; a document without one comes first. */
public final class DocumentComparator<T> implements Comparator<T> {

    @Override
    public int compare(T first, T second) {
        return ComparisonsKt.compareValues(((OfferDataDocument) first).getOrder(), ((OfferDataDocument) second).getOrder());
    }
}
