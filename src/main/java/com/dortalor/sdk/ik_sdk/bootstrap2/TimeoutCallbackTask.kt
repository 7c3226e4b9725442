/*
 * Thirty seconds after run starts, fires the callback in the shared Ref, if one is present, and
 * then clears the Ref. Nulling the Ref earlier skips the action.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class TimeoutCallbackTask(
    private val callbackHolder: Ref.ObjectRef<(() -> Unit)?>,
) {
    suspend fun run() {
        // Failures of the delayed callback are swallowed
        runCatching {
            delay(30000L)
            callbackHolder.element?.invoke()
            callbackHolder.element = null
        }
    }
}
