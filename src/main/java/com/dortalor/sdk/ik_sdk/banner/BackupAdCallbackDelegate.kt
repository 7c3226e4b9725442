package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.startup.AdLogger

internal class BackupAdCallbackDelegate(
    private val delegate: AdEventListener?,
    private val scope: vm.h1_2?,
    private val screenName: String,
    private val widgetDetail: IKSdkProdWidgetDetailDto?,
) : AdEventListener {
    override fun onAdClick(scriptName: String, adNetworkName: String) {
        delegate?.onAdClick(scriptName, adNetworkName)
    }

    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        // This failure is not forwarded. The delegate goes to the backup network, which reports
        // the final result.
        AdLogger.log("BannerInlineController_") { logShowFailure(error) }
        // The pending job is cancelled before the backup starts, so it cannot end the backup
        // attempt.
        BannerInlineController.cancelJob(scope)
        // Show failed on the primary network: try the backup one
        BannerInlineController.showAdNetworkBackup(screenName, widgetDetail, error, delegate)
    }

    override fun onAdError(error: IKAdError, scriptName: String, adNetworkName: String) {
        delegate?.onAdError(error, scriptName, adNetworkName)
    }

    override fun onAdReady(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        AdLogger.log("BannerInlineController_") { logAdReady() }
        // The job is cancelled before forwarding, so a ready ad is not followed by its
        // cancellation path.
        BannerInlineController.cancelJob(scope)
        delegate?.onAdReady(adData, scriptName, adNetworkName)
    }

    override fun onAdImpression(scriptName: String, adNetworkName: String) {
        delegate?.onAdImpression(scriptName, adNetworkName)
    }

    private companion object {
        fun logAdReady(): String = "showAdNetwork_  onAdReady"

        fun logShowFailure(e: IKAdError): String = "showAdNetwork_  onAdShowFail_ $e"
    }
}
