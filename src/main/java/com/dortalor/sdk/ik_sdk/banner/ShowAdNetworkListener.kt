/*
 * Wraps a listener for a banner shown on an ad network. It forwards most events unchanged and, on
 * a load or a show failure, gives AdController the given Job as its close handler. A show failure
 * is not forwarded directly. Instead, AdController.handleShowFail receives the constructor's
 * scriptName, the widget detail, the error and the delegate.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import kotlinx.coroutines.Job

class ShowAdNetworkListener(
    private val delegate: AdEventListener4,
    private val adHolder: Job,
    private val scriptName: String,
    private val widgetDetail: IKSdkProdWidgetDetailDto,
) : AdEventListener4 {

    override fun onAdDismissed(scriptName: String, adNetworkName: String) {
        delegate.onAdDismissed(scriptName, adNetworkName)
    }

    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        AdLogger.log("BannerController") { failLogMessage(error) }
        // The handler is registered before handleShowFail runs, so that call starts with adHolder
        // as the close handler.
        AdController.setCloseHandler(adHolder)
        // this.scriptName is the constructor value, not the parameter of the same name, which is
        // ignored along with adNetworkName.
        AdController.handleShowFail(this.scriptName, widgetDetail, error, delegate)
    }

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        delegate.onAdLoadFail(error, scriptName, adNetworkName)
    }

    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        AdLogger.log("BannerController") { readyLogMessage() }
        // The handler is set before the delegate is told, whereas BackupBannerListener clears it
        // after a backup loads.
        AdController.setCloseHandler(adHolder)
        delegate.onAdLoaded(adData, scriptName, adNetworkName)
    }

    override fun onAdShown(scriptName: String, adNetworkName: String) {
        delegate.onAdShown(scriptName, adNetworkName)
    }

    override fun onAdImpression(scriptName: String, adNetworkName: String) {
        delegate.onAdImpression(scriptName, adNetworkName)
    }

    override fun onAdClicked(scriptName: String, adNetworkName: String) {
        delegate.onAdClicked(scriptName, adNetworkName)
    }

    companion object {
        fun readyLogMessage(): String = "showAdNetwork_  onAdReady"

        fun failLogMessage(error: IKAdError): String =
            "showAdNetwork_  onAdShowFail_ $error"
    }
}
