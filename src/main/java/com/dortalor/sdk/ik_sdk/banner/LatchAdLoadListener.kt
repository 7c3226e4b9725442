/*
 * Releases a thread waiting on the latch when a load finishes, counting down on both success and
 * failure but setting the shared flag only on success.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

class LatchAdLoadListener(
    private val loaded: AtomicBoolean,
    private val latch: CountDownLatch,
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        latch.countDown()
    }

    override fun onAdLoaded() {
        // The flag is set before countDown, so a thread released from await sees true.
        loaded.set(true)
        latch.countDown()
    }
}
