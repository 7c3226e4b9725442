package com.dortalor.sdk.ik_sdk.ad_show

import com.dortalor.sdk.ik_sdk.interstitial.SdkInitializer
import kotlinx.coroutines.delay

/**
 * Waits 2 s, plus 1.2 s more if FairBid is still not initialized; the final load runs either way.
 */
internal suspend fun delayedLoad(load: () -> Unit) {
    delay(2000)
    if (SdkInitializer.initialized) {
        load()
        return
    } else {
        // Give the SDK a little more time to finish initializing
        delay(1200)
    }
    load()
}
