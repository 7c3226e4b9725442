/*
 * Suspend block that passes a possibly null loaded ad to the loader's handleLoadedAd.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CoroutineScope

class SaveAdLambda(
    private val loader: AdLoader2,
    private val ad: IKSdkBaseLoadedAd?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        loader.handleLoadedAd(ad)
    }
}
