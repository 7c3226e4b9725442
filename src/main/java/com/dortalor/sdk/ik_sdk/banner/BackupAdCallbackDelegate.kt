/*
 * Listens to the primary network's attempt: clicks, load failures and impressions go straight to
 * the delegate. A successful load releases the cache scope before notifying it. A show failure
 * releases the scope and calls AdController.showAdNetworkBackup instead of telling the delegate,
 * so this class never forwards onAdShowFail itself. The delegate, screen name and widget detail
 * are passed on to the backup attempt.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.loader.AdCacheManager
import com.dortalor.sdk.ik_sdk.startup.AdLogger

internal class BackupAdCallbackDelegate(
    private val delegate: AdEventListener?,
    private val scope: vm.h1_2?,
    private val screenName: String,
    private val widgetDetail: IKSdkProdWidgetDetailDto?,
) : AdEventListener {
    override fun onAdClicked(scriptName: String, adNetworkName: String) {
        delegate?.onAdClicked(scriptName, adNetworkName)
    }

    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        AdLogger.log("BannerInlineController_") { logShowFailure(error) }
        // The original error and delegate go along with the backup request.
        AdCacheManager.release(scope)
        // Show failed on the primary network: try the backup one
        AdController.showAdNetworkBackup(screenName, widgetDetail, error, delegate)
    }

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        delegate?.onAdLoadFail(error, scriptName, adNetworkName)
    }

    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        AdLogger.log("BannerInlineController_") { logAdReady() }
        // Release comes before the delegate call here, the reverse of BackupAdCallback.
        AdCacheManager.release(scope)
        delegate?.onAdLoaded(adData, scriptName, adNetworkName)
    }

    override fun onAdImpression(scriptName: String, adNetworkName: String) {
        delegate?.onAdImpression(scriptName, adNetworkName)
    }

    private companion object {
        fun logAdReady(): String = "showAdNetwork_  onAdReady"

        fun logShowFailure(e: IKAdError): String = "showAdNetwork_  onAdShowFail_ $e"
    }
}
