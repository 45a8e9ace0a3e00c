/*
 * Same shape as a Kotlin Function0 returning T; declares nothing beyond it.
 */
package app.functional;

import kotlin.jvm.functions.Function0;

public interface ValueSupplier<T> extends Function0<T> {
}
