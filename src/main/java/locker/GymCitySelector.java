// Written from its caller (ui/constructor/ResultCallbackDispatcher.java kind 12, the gym picker's list).
package locker;

import app.model.Gym;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The first key of the gym picker's ordering. Gym carries no city; its order value is the
 * grouping the server gives (the key the other gym lists sort by, app.search.ValueComparator).
 */
public final class GymCitySelector extends Lambda implements Function1 {
    public static final GymCitySelector INSTANCE = new GymCitySelector();

    public GymCitySelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        return ((Gym) p1).getOrder();
    }
}
