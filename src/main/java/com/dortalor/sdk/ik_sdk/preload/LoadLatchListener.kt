/*
 * Bridges an asynchronous ad load to a blocking waiter: either outcome stores success or failure
 * in the shared flag and then counts down the latch, so a thread returning from await reads the
 * final flag value.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

internal class LoadLatchListener(
    private val loaded: AtomicBoolean,
    private val latch: CountDownLatch,
) : AdLoadListener {
    override fun onAdLoaded() {
        loaded.set(true)
        latch.countDown()
    }

    override fun onAdLoadFail(error: IKAdError) {
        loaded.set(false)
        latch.countDown()
    }
}
