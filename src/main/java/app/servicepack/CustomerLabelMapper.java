/*
 * Singleton Kotlin one-argument function that maps a MembershipCustomer to its name;
 * ServiceCardObserver hands it to joinToString when a pack has two customers or fewer.
 */
package app.servicepack;

import app.model.MembershipCustomer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomerLabelMapper extends Lambda implements Function1 {
    public static final CustomerLabelMapper instance = new CustomerLabelMapper();

    public CustomerLabelMapper() {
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
