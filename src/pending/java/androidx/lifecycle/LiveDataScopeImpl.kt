/*
 * Lets a coroutine emit values into a CoroutineLiveData. Each emit switches to the main thread,
 * clears the target's source, and then sets its value.
 */
package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LiveDataScopeImpl<T>(
        val target: CoroutineLiveData<T>,
        context: CoroutineContext
) : LiveDataScope<T> {

    val context: CoroutineContext = context + Dispatchers.Main.immediate

    override suspend fun emit(value: T) = withContext(context) {
        target.clearSource()
        target.value = value
    }
}
