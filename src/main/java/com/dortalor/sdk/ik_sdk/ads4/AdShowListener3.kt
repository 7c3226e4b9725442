/*
 * Feeds banner show callbacks for one screen id back into an AdController. Each callback updates
 * the controller's isShowing and isLoading flags and forwards the event to the controller's
 * listener in a coroutine started with launchOnIo. It also writes a log entry, and failures and
 * successful shows are tracked as well.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import app.listener.BannerAdListener
import com.dortalor.sdk.ik_sdk.startup.launchOnIo

class AdShowListener3(
    private val owner: AdController,
    private val screenId: String
) : BannerAdListener {
    override fun onAdClick() {
        owner.scope.launchOnIo { NotifyAdClick(owner)(this) }
        owner.log("showWithDisplayAdView") { "onAdClick" }
    }

    override fun onAdShowFail(error: IKAdError) {
        // When keepShowing is true, a failure leaves isShowing set, so an ad already on screen
        // stays marked as shown.
        if (!owner.keepShowing) {
            owner.isShowing = false
        }
        owner.isLoading = false
        owner.scope.launchOnIo { owner.NotifyShowFailCoroutine(error) }
        owner.track(
            "show_failed",
            screenId,
            "error_code" to error.code.toString(),
            "message" to error.message
        )
        owner.log("showWithDisplayAdView") { "showFail error: $error" }
    }

    override fun onAdShowed() {
        owner.isShowing = true
        owner.isLoading = false
        owner.scope.launchOnIo { owner.NotifyAdShowedCoroutine() }
        owner.track("showed", owner.screenName)
        owner.log("showWithDisplayAdView") { "showed" }
    }
}
