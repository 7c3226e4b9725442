/*
 * Binds the current loadedAd, waits 500 ms, then stores the given ad as loadedAd.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.delay

internal suspend fun AdController.DelayedStateCoroutine(ad: IKSdkBaseLoadedAd?) {
    bindAd(loadedAd)
    delay(500)
    loadedAd = ad
}
