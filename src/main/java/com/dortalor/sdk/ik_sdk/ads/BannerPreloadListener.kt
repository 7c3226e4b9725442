/*
 * Logs the outcome of a banner preload for one screen through the shared ad controller. Both
 * callbacks tag entries "preloadBannerAd" and pass the message as a lambda that calls a companion
 * helper.
 */
package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import app.listener.AdConfig2
import app.ads.AdSdkHolder

internal class BannerPreloadListener(callback: AdConfig2, private val screenName: String) :
    AdLoadListener {
    private var callback: AdConfig2? = null
    override fun onAdLoadFail(error: IKAdError) {
        AdSdkHolder.adController.showLogSdk(
            "preloadBannerAd",
            { describeError(screenName, error) }
        )
    }

    override fun onAdLoaded() {
        AdSdkHolder.adController.showLogSdk("preloadBannerAd", { describeLoaded(screenName) })
    }

    companion object {
        fun describeLoaded(screenName: String): String =
            "screen = $screenName onAdLoaded"

        /**
         * For screen "home" this gives "screen = home error = " followed by the error's string
         * form.
         */
        fun describeError(screenName: String, error: IKAdError): String {
            return "screen = $screenName error = $error"
        }
    }
}
