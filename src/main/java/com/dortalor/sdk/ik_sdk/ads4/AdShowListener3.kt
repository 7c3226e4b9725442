package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import app.listener.BannerAdListener
import com.dortalor.sdk.ik_sdk.startup.launchWrapped

/**
 * Listener for one show attempt. Failure events are logged with screenId, while showed events are
 * logged with owner.screenName.
 */
internal class AdShowListener3(
    private val owner: AdController,
    private val screenId: String
) : BannerAdListener {
    override fun onAdClick() {
        owner.scope.launchWrapped { AdController.NotifyAdClick(owner) }
        AdController.dispatch("showWithDisplayAdView") { "onAdClick" }
    }

    override fun onAdShowFail(error: IKAdError) {
        // When keepShownState is set, a failure does not reset an earlier successful show.
        if (!owner.keepShownState) {
            owner.isShown = false
        }
        owner.isLoading = false
        // The flags above are set synchronously, so they are already updated when the launched
        // callback runs.
        owner.scope.launchWrapped { com.dortalor.sdk.ik_sdk.ads4.NotifyShowFailCoroutine(error) }
        AdController.logEvent(
            owner,
            "show_failed",
            screenId,
            "error_code" to error.code.toString(),
            "message" to error.message
        )
        AdController.dispatch("showWithDisplayAdView") { "showFail error: $error" }
    }

    override fun onAdShowed() {
        owner.isShown = true
        owner.isLoading = false
        owner.scope.launchWrapped { com.dortalor.sdk.ik_sdk.ads4.NotifyAdShowedCoroutine() }
        AdController.logEvent(owner, "showed", owner.screenName)
        AdController.dispatch("showWithDisplayAdView") { "showed" }
    }
}
