/*
 * Forwards every ad event from a backup-network attempt to the optional delegate, and does nothing
 * for the delegate when it is null. Show failures and successful loads are also logged under the
 * banner tag and end with AdCacheManager.release(null) after the delegate is told. Unlike
 * BackupAdCallbackDelegate, a show failure here tries no further network.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.loader.AdCacheManager
import com.dortalor.sdk.ik_sdk.startup.AdLogger

internal class BackupAdCallback(private val delegate: AdEventListener?) : AdEventListener {
    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        AdLogger.log("BannerInlineController_") { logBackupShowFailure(error) }
        delegate?.onAdShowFail(error, scriptName, adNetworkName)
        // Released with a null scope because this callback holds none; the delegate has already
        // heard of the failure.
        AdCacheManager.release(null)
    }

    override fun onAdClicked(scriptName: String, adNetworkName: String) {
        delegate?.onAdClicked(scriptName, adNetworkName)
    }

    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        AdLogger.log("BannerInlineController_") { logBackupAdReady() }
        delegate?.onAdLoaded(adData, scriptName, adNetworkName)
        AdCacheManager.release(null)
    }

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        delegate?.onAdLoadFail(error, scriptName, adNetworkName)
    }

    override fun onAdImpression(scriptName: String, adNetworkName: String) {
        delegate?.onAdImpression(scriptName, adNetworkName)
    }

    private companion object {
        fun logBackupAdReady(): String = "showAdNetworkBackup_ onAdReady"

        fun logBackupShowFailure(e: IKAdError): String = "showAdNetworkBackup_ onAdShowFail_ $e"
    }
}
