package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.sdk.ik_sdk.preload.AdPreloader

internal class InvokeAfterPrefCheck(
    private val callback: (Any?) -> Unit
) {
    suspend fun run() {
        // The callback fires only after awaitPreload(false) resumes, and it gets that result.
        callback(AdPreloader.awaitPreload(false))
    }
}
