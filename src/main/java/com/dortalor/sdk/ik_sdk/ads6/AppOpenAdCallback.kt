/*
 * Relays app open ad events to an optional downstream listener, then reports each one through
 * AdBootstrapper.sendEvent under the showAppOpenAd_2 tag, tagged with the screen name. In the
 * non-suspending methods, forwarding always comes before reporting.
 */
package com.dortalor.sdk.ik_sdk.ads6

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.analytics.AdEventTracker
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener

/**
 * Callback wrapper for app open ads to track events.
 */
internal class AppOpenAdCallback(
    private val dispatch: AdDismissListener?,
    private val screen: String
) : AdDismissListener {
    override fun onAdStep(step: Int) {
        dispatch?.onAdStep(step)
        AdBootstrapper.sendEvent("showAppOpenAd_2") { "screen=$screen onAdReady" }
    }

    /**
     * Only reports the event: unlike onAdStep it never forwards to dispatch, and it reuses the
     * onAdReady message.
     */
    override suspend fun awaitAdStep(step: Int) {
        AdBootstrapper.sendEvent("showAppOpenAd_2") { "screen=$screen onAdReady" }
    }

    override fun onAdDismiss() {
        dispatch?.onAdDismiss()
        AdBootstrapper.sendEvent("showAppOpenAd_2") { "screen=$screen onAdDismiss" }
    }

    override fun onAdShowFail(error: IKAdError) {
        dispatch?.onAdShowFail(error)
        // Show failures are also logged to AdEventTracker with the open ad type, the screen, the
        // error code and the message.
        AdEventTracker.logAdShow(
            "open",
            "show_failed",
            screen,
            "error_code" to error.code.toString(),
            "message" to error.message
        )
        AdBootstrapper.sendEvent("showAppOpenAd_2") { "screen=$screen onAdShowFail" }
    }
}
