/*
 * Handles banner events for a recalled show started by preShowCoroutine, tagging tracking with
 * recall_ad and the controller's screenName. Unlike ScreenAdEventListener, it sends the showed
 * notice on Main and runs no loaded-state check.
 */
package com.dortalor.sdk.ik_sdk.ads4

import android.util.Log
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.startup.launchOnDispatcher
import com.dortalor.sdk.ik_sdk.startup.launchOnIo
import kotlinx.coroutines.Dispatchers
import app.listener.BannerAdListener

internal class WidgetAdEventListener(private val widget: AdController) : BannerAdListener {

    override fun onAdClick() {
        widget.log("reCallLoadAd") { "onAdClick" }
        widget.scope.launchOnIo {
            widget.NotifyAdClickCoroutine()
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        widget.log("reCallLoadAd") { "onAdShowFail error: $error" }
        // isShowing is left as it was, so a failed recall after an earlier successful show keeps
        // the widget marked as showing.
        widget.isLoading = false
        widget.scope.launchOnDispatcher(Dispatchers.Main) {
            widget.NotifyShowFailCoroutine(error)
        }
        widget.track(
            "show_failed",
            widget.screenName,
            "recall_ad" to "yes",
            "error_code" to error.code.toString(),
            "message" to error.message,
        )
    }

    override fun onAdShowed() {
        Log.d("IkmWidgetAdView", "onAdReady")
        widget.isShowing = true
        widget.isLoading = false
        widget.scope.launchOnDispatcher(Dispatchers.Main) {
            widget.showedNotifierCoroutine()
        }
        widget.track("showed", widget.screenName, "recall_ad" to "yes")
    }
}
