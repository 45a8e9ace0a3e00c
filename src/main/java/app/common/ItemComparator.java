/*
 * Orders CourseAttribute items by getOrder(). compareValues puts null orders first, and any other
 * argument type fails the cast.
 */
package app.common;

import java.util.Comparator;

import app.model.CourseAttribute;

public final class ItemComparator<T> implements Comparator {

    public ItemComparator() {
    }


    @Override // java.util.Comparator
    public final int compare(Object obj, Object other) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((CourseAttribute) obj).getOrder(), ((CourseAttribute) other).getOrder());
    }
}
