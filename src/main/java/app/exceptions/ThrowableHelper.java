/*
 * Marks one exception as suppressed by another, calling Throwable.addSuppressed through
 * reflection, and also returns a new random-number generator. The method is looked up once in a
 * holder class on first use. If the method is not found, the call is skipped. Any failure during
 * the call is rethrown unchecked.
 */
package app.exceptions;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;

public class ThrowableHelper {

    /**
     * Nested holder class so the reflective lookup runs only when addSuppressedMethod is first
     * read, and class initialisation guarantees it runs once.
     */
    public static final class AddSuppressedMethodHolder {
        public static final Method addSuppressedMethod;

        static {
            boolean matches;
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
            int length = methods.length;
            int suppressedIndex = 0;
            int index = 0;
            Method method = null;
            while (true) {
                if (index >= length) {
                    break;
                }
                Method candidate = methods[index];
                if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = candidate.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // A candidate counts only if it takes exactly one parameter of type Throwable;
                    // the first match ends the scan, and method stays null if none matches.
                    Class parameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                    Class throwableClass = Throwable.class;
                    matches = Intrinsics.areEqual(parameterType, throwableClass);
                } else {
                    matches = false;
                }
                if (matches) {
                    method = candidate;
                    break;
                }
                index++;
            }
            addSuppressedMethod = method;
            int methodCount = methods.length;
            while (suppressedIndex < methodCount && !Intrinsics.areEqual(methods[suppressedIndex].getName(), "getSuppressed")) {
                suppressedIndex++;
            }
        }
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method method = AddSuppressedMethodHolder.addSuppressedMethod;
            // Without the method the call is skipped, and the second exception is not attached to
            // the first.
            if (method != null) {
                method.invoke(cause, new Object[]{exception});
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public Random newStrategy() {
        return new kotlin.random.FallbackThreadLocalRandom();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so even a checked throwable passes through
        // undeclared; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
