/*
 * Wraps an optional load listener for one screen: each load result goes first to the wrapped
 * listener, then to the controller's log helper along with the screen name.
 */
package com.dortalor.sdk.ik_sdk.ads

import app.ads.AdSdkHolder
import app.listener.AdLoadListener
import model.AdObjectHolder
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ScreenAdCallback(private val callback: AdLoadListener?, private val screenName: String) : AdLoadListener {

    companion object {
        fun screenLoadedLogMessage(screeName: String): String {
            return "screen = ${screeName} onAdLoaded"
        }

        fun screenLoadFailLogMessage(screeName: String, e: IKAdError): String {
            return "screen = ${screeName} error = $e"
        }
    }

    /**
     * A null callback skips forwarding, but the failure is still logged with its error.
     */
    override fun onAdLoadFail(error: IKAdError) {
        callback?.onAdLoadFail(error)
        AdSdkHolder.adController.showLogSdk("onAdLoadFail") {
            screenLoadFailLogMessage(screenName, error)
        }
    }

    /**
     * The holder is forwarded as given, null included.
     */
    override fun onAdLoaded(adObjectHolder: AdObjectHolder?) {
        callback?.onAdLoaded(adObjectHolder)
        AdSdkHolder.adController.showLogSdk("onAdLoaded") {
            screenLoadedLogMessage(screenName)
        }
    }
}
