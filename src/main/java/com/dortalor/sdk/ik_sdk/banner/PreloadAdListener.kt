/*
 * Logs each preload result under the BannerInlineController_ tag and then forwards it unchanged to
 * a PreloadBannerAdListener.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.ads.PreloadBannerAdListener

internal class PreloadAdListener(private val delegate: PreloadBannerAdListener) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        AdLogger.log("BannerInlineController_") { loadFailLogMessage(error) }
        delegate.onAdLoadFail(error)
    }

    override fun onAdLoaded() {
        // Logging happens before forwarding, so the log line comes before anything the delegate
        // triggers.
        AdLogger.log("BannerInlineController_") { loadedLogMessage() }
        delegate.onAdLoaded()
    }

    companion object {
        fun loadedLogMessage(): String = "preloadAd_ loadBackupAd_ onAdLoaded"

        fun loadFailLogMessage(error: IKAdError): String =
            "preloadAd_ onAdLoadFail_ $error"
    }
}
