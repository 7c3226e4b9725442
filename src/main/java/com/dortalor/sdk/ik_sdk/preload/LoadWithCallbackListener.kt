package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.loader.AdCacheManager
import kotlinx.coroutines.Job

/**
 * The listener of one network's show of [screen]: the held job [job] is released on either load
 * outcome; a loaded ad reaches [listener], a failed one falls back to the screen's backup ad. The show's
 * events reach [listener] as LoadAdListener hands them on.
 */
class LoadWithCallbackListener(
    private val listener: AdEventListener4?,
    private val job: Job?,
    private val screen: String,
    private val itemAds: IKSdkProdWidgetDetailDto,
) : AdEventListener4 by LoadAdListener(listener) {
    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        AdCacheManager.release(job)
        listener?.onAdLoaded(adData, scriptName, adNetworkName)
    }

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        AdCacheManager.release(job)
        NativeController.loadAndShowBackupAd(screen, itemAds, error, listener)
    }
}
