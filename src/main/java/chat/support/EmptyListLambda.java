/*
 * A single-argument Kotlin function that casts its argument to a List, ignores it and returns
 * Unit, shared through one static instance.
 */
package chat.support;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class EmptyListLambda extends Lambda implements Function1 {
    public static final EmptyListLambda instance = new EmptyListLambda();

    public EmptyListLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a List fails here with ClassCastException, while null passes
        // the cast.
        List it = (List) obj;
        return Unit.INSTANCE;
    }
}
