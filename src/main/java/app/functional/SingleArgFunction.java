/*
 * Names a Kotlin one-argument function type, adding no members to Function1.
 */
package app.functional;

import kotlin.jvm.functions.Function1;

public interface SingleArgFunction<P, R> extends Function1<P, R> {
}
