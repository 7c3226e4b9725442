/*
 * Wraps an optional listener for a backup banner. It logs readiness and show failures under the
 * BannerController tag and clears AdController's close handler once the backup either loads or
 * fails to show. Every event is forwarded to the delegate when one is given. With a null delegate,
 * the only effects left are the logging and the handler reset.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.startup.AdLogger

class BackupBannerListener(
    private val delegate: AdEventListener4?,
) : AdEventListener4 {
    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        AdLogger.log("BannerController") { showFailLogMessage(error) }
        delegate?.onAdShowFail(error, scriptName, adNetworkName)
        // The handler is cleared after forwarding, so a backup that fails to show leaves no close
        // handler set.
        AdController.setCloseHandler(null)
    }

    override fun onAdDismissed(scriptName: String, adNetworkName: String) {
        // Dismissal does not touch the close handler; only a load or a show failure resets it.
        delegate?.onAdDismissed(scriptName, adNetworkName)
    }

    override fun onAdLoaded(
        adData: IKSdkBaseLoadedAd,
        scriptName: String,
        adNetworkName: String
    ) {
        AdLogger.log("BannerController") { readyLogMessage() }
        delegate?.onAdLoaded(adData, scriptName, adNetworkName)
        AdController.setCloseHandler(null)
    }

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        delegate?.onAdLoadFail(error, scriptName, adNetworkName)
    }

    override fun onAdShown(scriptName: String, adNetworkName: String) {
        delegate?.onAdShown(scriptName, adNetworkName)
    }

    companion object {
        fun readyLogMessage(): String = "showTormeraAdBackup_ onAdReady"

        fun showFailLogMessage(error: IKAdError): String =
            "showTormeraAdBackup_ onAdShowFail_ $error"
    }
}
