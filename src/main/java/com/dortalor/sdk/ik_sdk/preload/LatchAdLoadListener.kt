/*
 * Reports a load outcome to a thread blocked on a CountDownLatch. Each callback writes the shared
 * AtomicBoolean first and then counts down once, so a waiter released by the latch reads the
 * updated flag.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

class LatchAdLoadListener(
    private val success: AtomicBoolean,
    private val latch: CountDownLatch
) : AdLoadListener {
    override fun onAdLoaded() {
        success.set(true)
        latch.countDown()
    }

    override fun onAdLoadFail(error: IKAdError) {
        success.set(false)
        latch.countDown()
    }
}
