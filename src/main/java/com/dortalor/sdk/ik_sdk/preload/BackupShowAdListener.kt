/*
 * Passes every ad event for a backup ad on to an optional delegate; after a load success or a show
 * failure it also logs and calls AdCacheManager.release with null, and ready and shown events are
 * only forwarded.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.loader.AdCacheManager
import com.dortalor.sdk.ik_sdk.startup.AdLogger

/**
 * For backup ads. The delegate hears of the result first. Only a load or a show failure then calls
 * AdCacheManager.release with null.
 */
class BackupShowAdListener(
    private val delegate: AdEventListener?
) : AdEventListener {
    override fun onAdReady(scriptName: String, adNetworkName: String) {
        delegate?.onAdReady(scriptName, adNetworkName)
    }

    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        AdLogger.log("IKNativeController_", { "showAdNetworkBackup_ onAdReady" })
        delegate?.onAdLoaded(adData, scriptName, adNetworkName)
        // Release runs only after the delegate has returned from its callback.
        AdCacheManager.release(null)
    }

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        // A load failure is forwarded only, and nothing is released here.
        delegate?.onAdLoadFail(error, scriptName, adNetworkName)
    }

    override fun onAdShown(scriptName: String, adNetworkName: String) {
        delegate?.onAdShown(scriptName, adNetworkName)
    }

    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        AdLogger.log("IKNativeController_", { "showAdNetworkBackup_ onAdShowFail_ $error" })
        delegate?.onAdShowFail(error, scriptName, adNetworkName)
        AdCacheManager.release(null)
    }
}
