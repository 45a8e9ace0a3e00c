// Written from its caller (membership/MembershipObserver.java).
package adapters;

import app.model.MembershipGym;
import kotlin.jvm.functions.Function1;

/** A club of a membership as its name, for the first clubs of a list that ends in "and N more". */
public final class LimitedGymNameTransform implements Function1<Object, CharSequence> {
    public static final LimitedGymNameTransform INSTANCE = new LimitedGymNameTransform();

    @Override
    public CharSequence invoke(Object gym) {
        String name = gym instanceof MembershipGym ? ((MembershipGym) gym).getName() : null;
        return name != null ? name : "";
    }
}
