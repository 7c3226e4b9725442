package com.dortalor.sdk.ads

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

// Resumes only while the continuation is still active, so late callbacks are ignored.
fun resumeSafely(value: Boolean?, cont: Continuation<Boolean?>) {
    // A plain Continuation is never resumed here, because only a CancellableContinuation passes
    // this check.
    if (cont is CancellableContinuation<*> && cont.isActive) {
        cont.resume(value)
    }
}

// Resumes a waiting load with its result; one already cancelled or resumed is left alone.
fun <T> resume(value: T, cont: Continuation<T>) {
    if (cont is CancellableContinuation<*> && !cont.isActive) return
    cont.resume(value)
}
