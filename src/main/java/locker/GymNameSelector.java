// Written from its caller (ui/constructor/ResultCallbackDispatcher.java kind 12, the gym picker's list).
package locker;

import app.model.Gym;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Maps a Gym to its name; any other argument fails the cast. */
public final class GymNameSelector extends Lambda implements Function1 {
    public static final GymNameSelector INSTANCE = new GymNameSelector();

    public GymNameSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        return ((Gym) p1).getName();
    }
}
