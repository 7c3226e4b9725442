package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.startup.launchSafe
import com.dortalor.sdk.ik_sdk.startup.launchSafeOn
import kotlinx.coroutines.Dispatchers
import app.listener.BannerAdListener

/**
 * Listener for a show started by showWidgetCoroutine. screen labels its tracking and logs.
 */
internal class ScreenAdEventListener(private val widget: AdController, private val screen: String) :
    BannerAdListener {

    override fun onAdClick() {
        widget.scope.launchSafe {
            widget.notifyAdClickCoroutine()
        }
        widget.log("loadAd") { screen.logScreenClick() }
    }

    override fun onAdShowFail(error: IKAdError) {
        // A failure clears adShowed, even after an earlier successful show, unless
        // keepShowedOnFail is set.
        if (!widget.keepShowedOnFail) {
            widget.adShowed = false
        }
        widget.showInProgress = false
        widget.scope.launchSafeOn(Dispatchers.Main) {
            widget.notifyAdShowFailCoroutine(error)
        }
        widget.trackEvent(
            "show_failed",
            screen,
            "error_code" to error.code.toString(),
            "message" to error.message,
        )
        widget.log("loadAd") { "screen = $screen, show fail: $error" }
    }

    override fun onAdShowed() {
        widget.adShowed = true
        widget.showInProgress = false
        // Unlike the failure path, the showed notification does not switch to Main.
        widget.scope.launchSafe {
            widget.showedNotifierCoroutine()
        }
        widget.trackEvent("showed", screen)
        widget.log("loadAd") { "screen = $screen, showed" }
    }
}

private fun String.logScreenClick() = "screen = $this, onAdClick"
