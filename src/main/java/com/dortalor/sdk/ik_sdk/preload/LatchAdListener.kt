/*
 * Each callback overwrites the shared flag, so the last report wins, then counts down the shared
 * latch that preloadAdsJob waits on.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

class LatchAdListener(
    private val loaded: AtomicBoolean,
    private val latch: CountDownLatch
) : AdLoadListener {
    override fun onAdLoaded() { loaded.set(true); latch.countDown() }
    override fun onAdLoadFail(error: IKAdError) { loaded.set(false); latch.countDown() }
}
