/*
 * Kotlin one-argument function, shared as the singleton INSTANCE, that turns an Employee into its
 * reversed full name; FilterObserver passes it to joinToString to build the employees card text.
 */
package schedulefilter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.Employee;

public final class EmployeeNameMapper
extends Lambda
implements Function1 {
    public static final EmployeeNameMapper INSTANCE = new EmployeeNameMapper();

    public EmployeeNameMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Employee employee = (Employee) obj;
        Intrinsics.checkNotNullParameter(employee, "employee");
        return employee.getReversedFullName();
    }
}
