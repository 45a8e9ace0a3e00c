/*
 * Singleton Kotlin one-argument function that maps a MembershipGym to its name;
 * ServiceCardObserver hands it to joinToString for the first two gyms when there are more than
 * two.
 */
package app.servicepack;

import app.model.MembershipGym;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GymTitleMapper extends Lambda implements Function1 {
    public static final GymTitleMapper instance = new GymTitleMapper();

    public GymTitleMapper() {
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
