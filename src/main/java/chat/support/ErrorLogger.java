/*
 * Logs a Throwable's message at debug level under the "FragmentChatSupport" tag and returns Unit,
 * shared through one static instance.
 */
package chat.support;

import kotlin.Unit;

import android.util.Log;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ErrorLogger extends Lambda implements Function1 {
    public static final ErrorLogger instance = new ErrorLogger();

    public ErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        // A Throwable without a message logs as "error: null". A null argument would throw here.
        Log.d("FragmentChatSupport", "error: " + it.getMessage());
        return Unit.INSTANCE;
    }
}
