package app.coroutines.retrofit

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

// Suspends and rethrows the exception from a dispatched task, after the caller has suspended.
suspend fun suspendAndThrow(e: Exception): Nothing {
    // The continuation is resumed from the posted Runnable, never inline, so the exception reaches
    // the caller only after it has suspended.
    suspendCoroutineUninterceptedOrReturn<Nothing> { cont ->
        Dispatchers.Default.dispatch(cont.context, Runnable { cont.intercepted().resumeWithException(e) })
        // This marker tells the runtime that the call suspended.
        COROUTINE_SUSPENDED
    }
}
