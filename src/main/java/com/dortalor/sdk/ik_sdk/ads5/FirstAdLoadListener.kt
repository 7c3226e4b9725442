/*
 * Acts as the callback for one adapter's load. Each outcome logs a state object under
 * "loadFirstAds", increments either the loaded or the failed counter, and resumes the waiting
 * continuation. Both counters are atomic, so increments from concurrent callbacks do not lose
 * counts.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

/** Counts the load result of one adapter and resumes the waiting continuation. */
internal class FirstAdLoadListener(
    private val loadedCount: AtomicInteger,
    private val continuation: CancellableContinuation<Unit>,
    private val adapter: IKAdapterDto,
    private val failedCount: AtomicInteger,
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        AdManager.logLabel("loadFirstAds", BufferingState(adapter, error))
        failedCount.incrementAndGet()
        // Skips the resume once the continuation is no longer active, because resuming one that
        // has already been resumed throws.
        if (continuation.isActive) continuation.resume(Unit)
    }

    override fun onAdLoaded() {
        AdManager.logLabel("loadFirstAds", ReadyState(adapter))
        loadedCount.incrementAndGet()
        if (continuation.isActive) continuation.resume(Unit)
    }
}
