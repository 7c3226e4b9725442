package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

// Stores the preload result in the flag and releases the waiting latch
internal class LatchAdLoadCallback(
    @JvmField val flag: AtomicBoolean,
    @JvmField val jobWaiting: CountDownLatch
) : AdLoadListener {

    override fun onAdLoadFail(error: IKAdError) {
        AdLogger.log("BannerController") { loadFailMessage(error) }
        // A failure leaves the flag as it is, so an earlier success still stands.
        // Each outcome counts down exactly once.
        jobWaiting.countDown()
    }

    override fun onAdLoaded() {
        AdLogger.log("BannerController") { loadedMessage() }
        flag.set(true)
        jobWaiting.countDown()
    }

    companion object {
        @JvmStatic
        fun loadedMessage(): String = "preloadAd_ onAdLoaded"

        @JvmStatic
        fun loadFailMessage(e: IKAdError): String = "preloadAd_ onAdLoadFail_ $e"
    }
}
