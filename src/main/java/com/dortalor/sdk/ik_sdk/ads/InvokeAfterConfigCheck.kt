package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.sdk.ik_sdk.ads5.AdDisplayController

internal class InvokeAfterConfigCheck(
    private val callback: (Any?) -> Unit
) {
    suspend fun run() {
        // The callback receives the result of check(false) once that suspend call finishes.
        callback(AdDisplayController.check(false))
    }
}
