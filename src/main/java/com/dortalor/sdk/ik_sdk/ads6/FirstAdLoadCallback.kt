/*
 * Turns one network's load outcome into the counters and continuation shared by the first-ads
 * load. Each callback logs the network, increments its own counter, then resumes the waiting
 * coroutine.
 */
package com.dortalor.sdk.ik_sdk.ads6

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FirstAdLoadCallback(
    private val successCounter: AtomicInteger,
    private val continuation: CancellableContinuation<Unit>,
    private val adapter: IKAdapterDto,
    private val failCounter: AtomicInteger,
) : AdLoadListener {
        override fun onAdLoaded() {
            AdBootstrapper.sendEvent("loadFirstAds") {
                "loadFirstAdInner onAdLoaded ${adapter.adNetwork}"
            }
            successCounter.incrementAndGet()
            // The isActive check is needed because a continuation may be resumed only once. A
            // second report, or one after cancellation, still changes the counter but resumes
            // nothing.
            if (continuation.isActive) continuation.resume(Unit)
        }

        override fun onAdLoadFail(error: IKAdError) {
            AdBootstrapper.sendEvent("loadFirstAds") {
                "loadFirstAdInner onAdLoadFail ${adapter.adNetwork} $error"
            }
            failCounter.incrementAndGet()
            if (continuation.isActive) continuation.resume(Unit)
        }
    }
