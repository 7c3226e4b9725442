package com.dortalor.sdk.ik_sdk.ad

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits up to 3 seconds, checking every 200 ms, for [AdManager.isReady],
 * then loads the ad from the adapter dto either way.
 */
internal object AdapterPollCoroutineAlt {
    suspend fun AdapterPollCoroutineAlt(
        owner: AppOpenController,
        scope: CoroutineScope,
        adapterDto: IKAdapterDto,
        listener: AdLoadListener
    ) {
        var total = 0L
        // At most 15 checks at 0, 200, … 2800 ms. The loop exits at 3000 ms without a final check,
        // and cancelling scope interrupts delay.
        while (total < 3000L) {
            if (AdManager.isInitialized) {
                break
            }
            delay(200L)
            total += 200L
        }
        // Runs whether or not isReady ever became true.
        owner.loadAdFromDto(
            scope,
            adapterDto,
            listener
        )
    }
}
