/*
 * Logs the outcome of an app open ad load under the tag "loadAppOpenAd", with companion helpers
 * building the message text for success and for failure.
 */
package com.dortalor.sdk.ik_sdk.ads

import app.ads.AdSdkHolder
import app.listener.AdConfig2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

internal class AppOpenAdCallback(
    private val callback: AdConfig2
) : AdLoadListener {

    companion object {

        fun loadedLogMessage(): String {
            return "onAdLoaded"
        }

        /**
         * The error is written into the message through its string form.
         */
        fun loadFailLogMessage(e: IKAdError): String {
            return "onAdLoadFail error=${e}"
        }
    }

    override fun onAdLoaded() {
        AdSdkHolder.adController.showLogSdk("loadAppOpenAd") {
            loadedLogMessage()
        }
    }

    override fun onAdLoadFail(error: IKAdError) {
        AdSdkHolder.adController.showLogSdk("loadAppOpenAd") {
            loadFailLogMessage(error)
        }
    }
}
