/*
 * Wraps an optional event listener for backup ad network shows. It passes every event on when a
 * delegate exists, and after a load success or a show failure it also logs and releases the ad
 * cache.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.loader.AdCacheManager
import com.dortalor.sdk.ik_sdk.startup.AdLogger

class BackupAdNetworkListener(
    private val delegate: AdEventListener4?
) : AdEventListener4 {
    override fun onAdImpression(scriptName: String, adNetworkName: String) {
        delegate?.onAdImpression(scriptName, adNetworkName)
    }

    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        AdLogger.log("IKNativeController_") {
            "showAdNetworkBackup_ onAdReady"
        }
        delegate?.onAdLoaded(adData, scriptName, adNetworkName)
        // Called with null after the delegate is notified; a load failure does not reach this
        // release.
        AdCacheManager.release(null)
    }

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        delegate?.onAdLoadFail(error, scriptName, adNetworkName)
    }

    override fun onAdClicked(scriptName: String, adNetworkName: String) {
        delegate?.onAdClicked(scriptName, adNetworkName)
    }

    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        AdLogger.log("IKNativeController_") {
            "showAdNetworkBackup_ onAdShowFail_ $error"
        }
        delegate?.onAdShowFail(error, scriptName, adNetworkName)
        AdCacheManager.release(null)
    }
}
