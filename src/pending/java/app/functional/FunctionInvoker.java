/*
 * Takes a Backend.Call and returns the result of invoking its stored no-argument function.
 */
package app.functional;

import kotlin.jvm.functions.Function1;

public final class FunctionInvoker implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((Backend.Call) obj).function.invoke();
    }
}
