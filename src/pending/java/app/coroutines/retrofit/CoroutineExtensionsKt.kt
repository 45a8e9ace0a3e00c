package app.coroutines.retrofit

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import yh.c0_2

// Suspends and rethrows the exception from a dispatched task, after the caller has suspended.
suspend fun suspendAndThrow(e: Exception): Nothing {
    // The continuation is resumed from the posted Runnable, never inline, so the exception reaches
    // the caller only after it has suspended.
    suspendCoroutineUninterceptedOrReturn<Nothing> { cont ->
        c0_2.a.m(cont.context, Runnable { cont.intercepted().resumeWithException(e) })
        // This marker tells the runtime that the call suspended.
        COROUTINE_SUSPENDED
    }
}
