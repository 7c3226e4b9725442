package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.sdk.ik_sdk.preload.NativeController

internal class InvokeAfterPrefCheck(
    private val callback: (Any?) -> Unit
) {
    suspend fun run() {
        // The callback fires only after hasAvailable(false) resumes, and it gets that result.
        callback(NativeController.hasAvailable(false))
    }
}
