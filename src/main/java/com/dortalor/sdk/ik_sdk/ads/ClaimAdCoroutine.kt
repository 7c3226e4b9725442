/*
 * Throttles claim-ad signals: when connected, it sends true on the channel only if at least 30
 * seconds have passed since the shared timestamp.
 */
package com.dortalor.sdk.ik_sdk.ads

import kotlin.jvm.internal.Ref.LongRef
import kotlinx.coroutines.channels.Channel

internal class ClaimAdCoroutine(
    private val isConnected: Boolean,
    private val lastShowTime: LongRef,
    private val networkFlow: Channel<Boolean>
) {
    suspend fun execute() {
        val currentTime = System.currentTimeMillis()
        // Signal at most once every 30 seconds
        if (this.isConnected && currentTime - lastShowTime.element >= 30000L) {
            // Example: last 10000 and now 45000 give 35000 ≥ 30000, so the timestamp moves to
            // 45000 and a signal is sent.
            this.lastShowTime.element = currentTime
            this.networkFlow.send(true)
        }
    }
}
