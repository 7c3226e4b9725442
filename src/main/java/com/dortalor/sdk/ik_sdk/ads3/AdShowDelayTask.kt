package com.dortalor.sdk.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.ads5.loadAd
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.loader.AdLoader2
import io.tormera.sdk.TormeraAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AdShowDelayTask(
    // The adapter's network load (ads5's AdLoader2.loadAd), not TormeraAdapter.loadAd, which waits again.
    private val manager: AdLoader2,
    private val scope: CoroutineScope,
    private val dto: IKAdapterDto,
    private val request: AdLoadListener,
) {
    /**
     * Waits 2 s, then loads; without the flag the wait is 3.2 s (2000 + 1200 ms) and only one load
     * runs.
     */
    suspend fun run() {
        delay(2000L)
        // With the flag set, the ad is loaded here without the extra wait
        if (TormeraAds.isInitialized) {
            manager.loadAd(scope, dto, request)
            return
        } else {
            delay(1200L)
        }
        manager.loadAd(scope, dto, request)
    }
}
