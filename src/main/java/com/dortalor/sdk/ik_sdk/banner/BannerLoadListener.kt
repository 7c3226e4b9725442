/*
 * Forwards preload results to a BannerPreloadListener and then logs them under the
 * BannerController tag. The listener hears each outcome before the log call is made.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.ads.BannerPreloadListener
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.startup.AdLogger

internal class BannerLoadListener(
    @JvmField val listener2: BannerPreloadListener
) : AdLoadListener {

    override fun onAdLoadFail(error: IKAdError) {
        listener2.onAdLoadFail(error)
        AdLogger.log("BannerController") { loadFailMessage(error) }
    }

    override fun onAdLoaded() {
        listener2.onAdLoaded()
        AdLogger.log("BannerController") { loadedMessage() }
    }

    companion object {
        @JvmStatic
        fun loadedMessage(): String = "preloadAd_ onAdLoaded"

        @JvmStatic
        fun loadFailMessage(e: IKAdError): String = "preloadAd_ onAdLoadFail_ $e"
    }
}
