package app.functional;

import functions.Function1;

/**
 * Adds nothing to Function1. It takes P and returns R.
 */
public interface SingleArgFunction<P, R> extends Function1<P, R> {
}
