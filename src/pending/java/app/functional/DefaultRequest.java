/*
 * A Backend request whose state, whatever the flag, always starts as the shared Defaults.EMPTY
 * value with false as its second field.
 */
package app.functional;

import collections.Defaults;

import kotlin.jvm.functions.Function0;

public final class DefaultRequest extends Backend.Request<Object> {

    public final Object defaultValue = Defaults.EMPTY;

    public DefaultRequest(Backend backend, Function0 function0) {
        super(backend, function0);
    }

    @Override
    public final Backend.State<Object> createState(boolean flag) {
        return new Backend.State<>(this.defaultValue, false);
    }
}
