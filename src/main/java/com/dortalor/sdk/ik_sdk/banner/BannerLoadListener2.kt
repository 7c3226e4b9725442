/*
 * Handles the result of a backup ad load for one script name. On success it logs and asks
 * AdController.showBackupAd to show the ad through the held controller and callback. On failure it
 * logs the error before falling back. The log texts come from the companion's static helpers.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

class BannerLoadListener2(
    private val scriptName: String,
    private val callback: AdEventListener4?,
    private val controller: AdSizeUtils,
) : AdLoadListener {

    override fun onAdLoaded() {
        AdLogger.log("BannerController") { loadedLogMessage() }
        AdController.showBackupAd(controller, scriptName, callback)
    }

    /**
     * Failure loads a TORMERA backup through AdManager.adControllerLazy, not this listener's
     * controller, and passes the same callback on.
     */
    override fun onAdLoadFail(error: IKAdError) {
        AdLogger.log("BannerController") { loadFailLogMessage(error) }
        AdController.loadAndShowBackupAd(
            AdController,
            scriptName,
            AdNetwork.TORMERA,
            callback
        )
    }

    companion object {
        @JvmStatic
        fun loadedLogMessage(): String {
            return "loadAndShowBackupAd_ onAdLoaded"
        }

        @JvmStatic
        fun loadFailLogMessage(
            error: IKAdError,
        ): String {
            // The error appears through its string form.
            return "loadAndShowBackupAd_ onAdLoadFail_ $error"
        }
    }
}
