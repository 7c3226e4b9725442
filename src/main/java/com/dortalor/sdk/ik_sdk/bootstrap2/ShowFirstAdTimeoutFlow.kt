/*
 * Acts as a two-stage watchdog for showing the first ad. After one startShowTimeout it logs and
 * tracks start_show_timeout; after a second it forces onAdsDismiss and cancels the scope. For
 * example, a timeout of 3000 gives the forced dismiss at 6000 ms.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import com.dortalor.sdk.ik_sdk.ads.SdkConfig
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3
import messages.SplashLogEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class ShowFirstAdTimeoutFlow(
    private val adCallback: AdEventListener3,
) {
    companion object {
        fun logStartShowFail() = "start run START_SHOW_FAIL"
    }

    suspend fun run(scope: CoroutineScope) {
        delay(SdkConfig.startShowTimeout)

        AdManager2.log("runningShowFirstAd", SplashLogEvent(24))
        AdManager2.trackEvent("start_show_timeout")

        delay(SdkConfig.startShowTimeout)
        AdManager2.trackEvent("forge_dismiss_ad")
        adCallback.onAdsDismiss()
        scope.cancel(null)
    }
}
