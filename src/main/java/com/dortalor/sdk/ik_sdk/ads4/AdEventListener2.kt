/*
 * Relays banner show, show-failure and click events to the controller's listener and then its
 * fallbackListener. Each handler first updates the controller's isShowing/isLoading flags in the
 * calling thread, then launches the listener callbacks on controller.scope. track and log are
 * called right away, so they can run before the callbacks do.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.startup.launchOnDispatcher
import com.dortalor.sdk.ik_sdk.startup.launchOnIo
import kotlinx.coroutines.Dispatchers
import app.listener.BannerAdListener

internal class AdEventListener2(
    private val controller: AdController
) : BannerAdListener {

    override fun onAdShowed() {
        controller.isShowing = true
        controller.isLoading = false

        controller.scope.launchOnIo {
            // Both listeners are called in one coroutine, with listener always before
            // fallbackListener.
            controller.listener?.onAdShowed()
            controller.fallbackListener?.onAdShowed()
        }

        controller.track("showed", controller.adUnitId)
        controller.log("loadSAWAd") { "onAdReady" }
    }

    override fun onAdShowFail(error: IKAdError) {
        // With keepShowing set, isShowing keeps its earlier value, for example true after a
        // previous onAdShowed.
        if (!controller.keepShowing) {
            controller.isShowing = false
        }
        controller.isLoading = false

        // Only the show-failure callbacks are forced onto Dispatchers.Main; the others use
        // launchOnIo's default dispatcher.
        controller.scope.launchOnDispatcher(Dispatchers.Main) {
            controller.listener?.onAdShowFail(error)
            controller.fallbackListener?.onAdShowFail(error)
        }

        // The numeric error code is sent as a string, and the message is passed as it is.
        controller.track(
            "show_failed",
            controller.adUnitId,
            "error_code" to error.code.toString(),
            "message" to error.message
        )
        controller.log("loadSAWAd") { "onAdShowFail error: $error" }
    }

    override fun onAdClick() {
        controller.scope.launchOnIo {
            controller.listener?.onAdClick()
            controller.fallbackListener?.onAdClick()
        }
        controller.log("loadSAWAd") { "onAdClick" }
    }
}
