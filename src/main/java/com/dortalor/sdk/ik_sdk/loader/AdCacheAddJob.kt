/*
 * Asks the ad loader to add one loaded ad to its cache when run.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class AdCacheAddJob(
    private val manager: AdLoader2,
    private val ad: IKSdkBaseLoadedAd
) {
    suspend fun run() {
        manager.addToCache(ad)
    }
}
