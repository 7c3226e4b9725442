package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.sdk.ik_sdk.ads5.AdManager

internal class InvokeAfterConfigCheck(
    private val callback: (Any?) -> Unit
) {
    suspend fun run() {
        // The callback receives the result of isAdReady(false).
        callback(AdManager.isAdReady(false))
    }
}
