package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.loader.AdCacheManager
import kotlinx.coroutines.Job

/**
 * The listener of one network's show of [screen]: the held job [job] is released on either load
 * outcome; a loaded ad reaches [listener], a failed one falls back to the screen's backup ad.
 */
class LoadWithCallbackListener(
    private val listener: AdEventListener4?,
    private val job: Job?,
    private val screen: String,
    private val itemAds: IKSdkProdWidgetDetailDto,
) : AdEventListener4 {
    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        AdCacheManager.release(job)
        listener?.onAdLoaded(adData, scriptName, adNetworkName)
    }

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        AdCacheManager.release(job)
        NativeController.loadAndShowBackupAd(screen, itemAds, error, listener)
    }

    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        listener?.onAdShowFail(error, scriptName, adNetworkName)
    }

    override fun onAdShown(scriptName: String, adNetworkName: String) {
        listener?.onAdShown(scriptName, adNetworkName)
    }

    override fun onAdClicked(scriptName: String, adNetworkName: String) {
        listener?.onAdClicked(scriptName, adNetworkName)
    }

    override fun onAdDismissed(scriptName: String, adNetworkName: String) {
        listener?.onAdDismissed(scriptName, adNetworkName)
    }
}
