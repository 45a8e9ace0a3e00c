/*
 * Singleton Kotlin one-argument function that maps a MembershipGym to its name;
 * ServiceCardObserver hands it to joinToString when a pack has two gyms or fewer.
 */
package app.servicepack;

import app.model.MembershipGym;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GymLabelMapper extends Lambda implements Function1 {
    public static final GymLabelMapper instance = new GymLabelMapper();

    public GymLabelMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        MembershipGym it = (MembershipGym) o;
        // A null gym stops here with an exception before getName runs.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getName();
    }
}
