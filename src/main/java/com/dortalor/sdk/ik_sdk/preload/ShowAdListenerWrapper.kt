/*
 * Wraps a show listener for one placement so that each load outcome and each show failure releases
 * loadJob in AdCacheManager. Load success and failure release first, then forward; a show failure
 * releases, then hands the error, widget detail and delegate to
 * NativeController.loadAndShowBackupAd. Ready and shown events pass straight through.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.loader.AdCacheManager
import com.dortalor.sdk.ik_sdk.startup.AdLogger

class ShowAdListenerWrapper(
    private val delegate: AdEventListener?,
    private val loadJob: vm.h1_2,
    private val placement: String,
    private val widgetDetail: IKSdkProdWidgetDetailDto
) : AdEventListener {
    override fun onAdReady(scriptName: String, adNetworkName: String) {
        delegate?.onAdReady(scriptName, adNetworkName)
    }

    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        AdLogger.log("IKNativeController_", { "showAdNetwork_  onAdReady" })
        // Release comes before forwarding here, while BackupShowAdListener forwards first and
        // releases after.
        AdCacheManager.release(loadJob)
        delegate?.onAdLoaded(adData, scriptName, adNetworkName)
    }

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        AdCacheManager.release(loadJob)
        delegate?.onAdLoadFail(error, scriptName, adNetworkName)
    }

    override fun onAdShown(scriptName: String, adNetworkName: String) {
        delegate?.onAdShown(scriptName, adNetworkName)
    }

    /**
     * The show failure is not forwarded here. The delegate is handed to loadAndShowBackupAd, which
     * reports for this placement.
     */
    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        AdLogger.log("IKNativeController_", { "showAdNetwork_  onAdShowFail_ $error" })
        AdCacheManager.release(loadJob)
        NativeController.loadAndShowBackupAd(placement, widgetDetail, error, delegate)
    }
}
