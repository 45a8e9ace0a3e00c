/*
 * Singleton Kotlin one-argument function that maps a MembershipCustomer to its name;
 * ServiceCardObserver hands it to joinToString for the first two customers when there are more
 * than two.
 */
package app.servicepack;

import app.model.MembershipCustomer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomerNameMapper extends Lambda implements Function1 {
    public static final CustomerNameMapper instance = new CustomerNameMapper();

    public CustomerNameMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        MembershipCustomer it = (MembershipCustomer) o;
        // A null customer stops here with an exception before getName runs.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getName();
    }
}
