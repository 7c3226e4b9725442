package com.dortalor.sdk.ik_sdk.ads

internal class AwaitAndInvokeCallback(
    private val callback: (Any?) -> Unit
) {
    suspend fun run() {
        // The callback fires only after hasAvailable(false) returns, and it gets that result as Any?.
        callback(com.dortalor.sdk.ik_sdk.ads6.AdBootstrapper.hasAvailable(false))
    }
}
