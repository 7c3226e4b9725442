/*
 * Asks the ad loader to drop one ad from its cache when run.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class AdCacheRemoveJob(
    private val manager: AdLoader2,
    private val ad: IKSdkBaseLoadedAd
) {
    suspend fun run() {
        manager.removeFromCache(ad)
    }
}
