package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlinx.coroutines.CoroutineScope

/**
 * After a failed native load: an ad that [loader] still has cached is shown instead; without one
 * the load's [error] reaches [callback].
 */
class AdDisplayManager(
    private val loader: NativeAdController,
    private val placement: String,
    private val tag: String,
    private val callback: AdEventListener4,
    private val error: IKAdError,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ad = loader.takeAd(8)
        if (ad != null) {
            loader.showAd(ad, placement, tag, callback)
        } else {
            callback.onAdLoadFail(error, placement, loader.adNetwork)
        }
    }
}
