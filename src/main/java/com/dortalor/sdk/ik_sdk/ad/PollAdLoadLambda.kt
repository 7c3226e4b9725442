/*
 * A suspend function object for a coroutine that waits for AdManager.isInitialized and then calls
 * loader.retryLoad with the captured scope, ad data and listener. The load still runs when the
 * flag never becomes true within the wait.
 */
package com.dortalor.sdk.ik_sdk.ad

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PollAdLoadLambda(private val loader: MaxInterstitialAdapter, private val scope: kotlinx.coroutines.CoroutineScope, private val adDto: IKAdapterDto, private val callback: AdLoadListener) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) {
        // Waits up to 3 seconds, in 200 ms steps, for the ready flag before loading.
        var elapsed = 0L
        while (elapsed < 3000L) {
            if (com.dortalor.sdk.ik_sdk.ad.AdManager.isInitialized) break
            delay(200L)
            // elapsed counts sleep steps rather than wall time, so there are at most 15 delays of
            // 200 ms.
            elapsed += 200L
        }
        loader.retryLoad(scope, adDto, callback)
    }
}
