/*
 * Orders gift groups by their typeGiftGroup value, using Kotlin's compareValues, which places a
 * null type before any non-null type.
 */
package membership;

import java.util.Comparator;


import app.model.MembershipPriceItemGiftGroup;

public final class GiftTypeComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((MembershipPriceItemGiftGroup) obj).getTypeGiftGroup(), ((MembershipPriceItemGiftGroup) obj2).getTypeGiftGroup());
    }
}
