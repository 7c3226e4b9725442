/*
 * Re-runs the show flow with the controller's stored screenName when the premium check allows ads.
 * Otherwise it logs a premium failure and sends the show-fail notice from the IO scope. The show
 * runs on IO with a WidgetAdEventListener, whose tracking is tagged recall_ad.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.startup.launchOnDispatcher
import com.dortalor.sdk.ik_sdk.startup.launchOnIo
import kotlinx.coroutines.Dispatchers

// Shows the ad again through a WidgetAdEventListener, unless the premium check fails
internal suspend fun AdController.preShowCoroutine() {
    val canShow = PremiumChecker.canShowAds()
    if (!canShow) {
        log("reCallLoadAd") { logLoadFail() }
        this.scope.launchOnIo {
            notifyPremiumShowFail(this@preShowCoroutine)
        }
        return
    }
    track("pre_show", this.screenName, "recall_ad" to "yes")
    val recallListener = WidgetAdEventListener(this)
    this.scope.launchOnDispatcher(Dispatchers.IO) {
        ShowWidgetAdCoroutine(this@preShowCoroutine, recallListener)()
    }
}

private fun logLoadFail() = "loadFail: ${IKSdkErrorCode.USER_PREMIUM}"
