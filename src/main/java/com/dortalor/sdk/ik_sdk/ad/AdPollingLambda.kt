package com.dortalor.sdk.ik_sdk.ad

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import kotlinx.coroutines.CoroutineScope

internal class AdPollingLambda(
    private val adManager: MaxAdNetwork,
    private val scope: CoroutineScope,
    private val dto: IKAdapterDto,
    private val listener: AdLoadListener
) {
    // Checks the mediation's start flag every 200 ms for up to 3 seconds, then hands over either way.
    suspend fun run() {
        // The flag is checked before each 200 ms wait, so 3000 / 200 gives at most 15 checks and a
        // start is noticed within 200 ms.
        var elapsedTime = 0L
        val maxWaitTime = 3_000L

        while (elapsedTime < maxWaitTime) {
            if (AdManager.isInitialized) {
                adManager.finishPolling(scope, dto, listener)
                return
            }
            kotlinx.coroutines.delay(200)
            elapsedTime += 200
        }

        // On timeout the same hand-over runs as when started.
        adManager.finishPolling(scope, dto, listener)
    }
}
