// Written from its caller (ui/constructor/ResultCallbackDispatcher.java kind 12, the gym picker's list).
package locker;

import app.model.Gym;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Maps a Gym to its uid; any other argument fails the cast. */
public final class GymIdSelector extends Lambda implements Function1 {
    public static final GymIdSelector INSTANCE = new GymIdSelector();

    public GymIdSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        return ((Gym) p1).getUid();
    }
}
