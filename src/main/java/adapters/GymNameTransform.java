// Written from its caller (membership/MembershipObserver.java).
package adapters;

import app.model.MembershipGym;
import kotlin.jvm.functions.Function1;

/** A club of a membership as its name, for a joined list of clubs. */
public final class GymNameTransform implements Function1<Object, CharSequence> {
    public static final GymNameTransform INSTANCE = new GymNameTransform();

    @Override
    public CharSequence invoke(Object gym) {
        String name = gym instanceof MembershipGym ? ((MembershipGym) gym).getName() : null;
        return name != null ? name : "";
    }
}
