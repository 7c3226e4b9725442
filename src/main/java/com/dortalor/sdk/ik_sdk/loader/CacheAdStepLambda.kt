/*
 * Wraps one loaded ad as a suspend block that, when run, hands it to the loader's addToCache.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CoroutineScope

class CacheAdStepLambda(
    private val loader: AdLoader2,
    private val ad: IKSdkBaseLoadedAd,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        loader.addToCache(ad)
    }
}
