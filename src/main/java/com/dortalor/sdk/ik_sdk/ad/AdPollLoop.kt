/*
 * Polls the shared AdManager.adLoaded flag until it turns true or about three seconds pass, then
 * calls loader.finish in either case.
 */
package com.dortalor.sdk.ik_sdk.ad

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun adPollLoop(
    loader: AdLoader3,
    scope: CoroutineScope,
    adUnit: IKAdapterDto,
    callback: AdLoadListener
) {
    val timeout = 3000L
    var elapsed = 0L
    // Checks every 200 ms, at elapsed 0, 200, … 2800, for at most 15 checks. Either path calls
    // finish exactly once.
    while (elapsed < timeout) {
        if (AdManager.adLoaded) {
            loader.finish(scope, adUnit, callback)
            return
        }
        delay(200)
        elapsed += 200
    }
    loader.finish(scope, adUnit, callback)
}
