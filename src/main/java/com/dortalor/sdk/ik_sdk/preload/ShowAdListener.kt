/*
 * Relays show-phase events from an ad network to an optional AdEventListener and releases the
 * cached loaded ad it was built with. Closed, ready and show-fail events are forwarded unchanged.
 * Both load callbacks first log and call AdCacheManager.release on loadedAd. After that, success
 * forwards to the listener, while failure asks NativeController to load and show a backup ad for
 * the same screen, passing along the error and listener.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.loader.AdCacheManager
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import vm.h1_2

internal class ShowAdListener(
    private val listener: AdEventListener?,
    private val loadedAd: h1_2,
    private val screenName: String,
    private val itemAd: IKSdkProdWidgetDetailDto
) : AdEventListener {

    override fun onAdClosed(scriptName: String, adNetworkName: String) {
        listener?.onAdClosed(scriptName, adNetworkName)
    }

    override fun onAdReady(scriptName: String, adNetworkName: String) {
        listener?.onAdReady(scriptName, adNetworkName)
    }

    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        listener?.onAdShowFail(error, scriptName, adNetworkName)
    }

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String
    ) {
        AdLogger.log("IKNativeController_") { logShowFail(error) }
        // The release happens before the backup request begins, on the failure path just as on the
        // success path.
        AdCacheManager.release(loadedAd)
        NativeController.loadAndShowBackupAd(
            screenName,
            itemAd,
            error,
            listener
        )
    }

    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        AdLogger.log("IKNativeController_", ::logShowAdReady)
        AdCacheManager.release(loadedAd)
        // With a null listener, success is only logged and the cached ad released.
        listener?.onAdLoaded(adData, scriptName, adNetworkName)
    }

    companion object {
        private fun logShowAdReady(): String = "showAdNetwork_  onAdReady"

        private fun logShowFail(error: IKAdError): String =
            "showAdNetwork_  onAdShowFail_ $error"
    }
}
