package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/** Sets [ready] when an ad loaded or one is already ready; always counts down [latch]. */
class ReadyLatchCallback(
    private val ready: AtomicBoolean,
    private val latch: CountDownLatch
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        // READY_CURRENT_AD counts as success because an ad is already ready.
        if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) ready.set(true)
        // Counted down on every failure too, so the waiter is released.
        latch.countDown()
    }
    override fun onAdLoaded() {
        ready.set(true)
        latch.countDown()
    }
}
