/*
 * Handles banner events for a show started by showWidgetCoroutine for one screen. It updates the
 * controller's isShowing and isLoading flags and launches work on the controller's scope: click
 * notices on IO, show-fail notices on Main, and showed notices on IO. After a showed or failed
 * event it also runs a loaded-state check, and tracking and log entries carry the screen.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.startup.launchOnDispatcher
import com.dortalor.sdk.ik_sdk.startup.launchOnIo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listener.BannerAdListener

internal class ScreenAdEventListener(private val widget: AdController, private val screen: String) :
    BannerAdListener {

    override fun onAdClick() {
        widget.scope.launchOnIo {
            widget.NotifyAdClickCoroutine()
        }
        widget.log("loadAd") { screen.logScreenClick() }
    }

    override fun onAdShowFail(error: IKAdError) {
        // A failure clears isShowing, even after an earlier successful show, unless
        // keepShowing is set.
        if (!widget.keepShowing) {
            widget.isShowing = false
        }
        widget.isLoading = false
        widget.scope.launch { widget.CheckLoadedCoroutine() }
        widget.scope.launchOnDispatcher(Dispatchers.Main) {
            widget.NotifyShowFailCoroutine(error)
        }
        widget.track(
            "show_failed",
            screen,
            "error_code" to error.code.toString(),
            "message" to error.message,
        )
        widget.log("loadAd") { "screen = $screen, show fail: $error" }
    }

    override fun onAdShowed() {
        // Unlike a failure, success sets isShowing without looking at keepShowing.
        widget.isShowing = true
        widget.isLoading = false
        widget.scope.launch { widget.CheckLoadedCoroutine() }
        widget.scope.launchOnIo {
            widget.showedNotifierCoroutine()
        }
        widget.track("showed", screen)
        widget.log("loadAd") { "screen = $screen, showed" }
    }
}

private fun String.logScreenClick() = "screen = $this, onAdClick"
