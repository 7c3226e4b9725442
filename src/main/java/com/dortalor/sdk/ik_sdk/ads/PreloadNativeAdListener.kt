/*
 * Logs the result of preloading a native ad for one screen under the "preloadNativeAd" tag.
 * Neither callback does anything beyond writing a log line built by the companion helpers.
 */
package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import app.ads.AdSdkHolder
import app.listener.AdConfig2
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

internal class PreloadNativeAdListener(
    listener: AdConfig2?,
    private val screen: String
) : AdLoadListener {
    var listener: AdConfig2? = null

    override fun onAdLoadFail(error: IKAdError) {
        AdSdkHolder.showLogSdk(
            "preloadNativeAd",
            { logError(screen, error) }
        )
    }

    override fun onAdLoaded() {
        AdSdkHolder.showLogSdk(
            "preloadNativeAd",
            { logLoaded(screen) }
        )
    }

    companion object {
        fun logLoaded(screen: String?): String {
            // Example: screen "home" gives "screen = home onAdLoaded".
            return "screen = $screen onAdLoaded"
        }

        fun logError(screen: String?, error: IKAdError?): String {
            // The error appears through its string form; null values print as "null".
            return "screen = $screen error = $error"
        }

    }
}
