// Written from its callers (membership/MembershipObserver, membership/MembershipPurchaseViewModel).
package collections;

import java.util.ArrayList;
import java.util.Collection;

/** List helpers of the membership screens. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A new ArrayList holding the elements of items in their order; later changes to either list don't show in the other. */
    public static <T> ArrayList<T> copy(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }
}
