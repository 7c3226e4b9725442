/*
 * Suspends on AdController.hasAvailable(false), then passes its result, untyped, to the callback.
 */
package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.sdk.ik_sdk.banner.AdController

internal class InvokeAfterFlagCheck(
    private val callback: (Any?) -> Unit
) {
    suspend fun run() {
        callback(AdController.hasAvailable(false))
    }
}
