/*
 * Runs the native ad show path for one screen. It stops early when PremiumChecker says ads cannot
 * be shown, then opens a session. Next it checks the host view, the screen's ad config and the
 * layout in turn, and at the first problem it fails through AdShowListener3. Otherwise it hands
 * the request to the preload controller, wrapped in an AdShowListener2.
 */
package com.dortalor.sdk.ik_sdk.ads4

import android.view.View
import model.AdObjectHolder
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.preload.NativeController as AdPreloader
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.startup.launchInScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AdController.ShowNativeAdCoroutine(
    screenId: String,
    preloadRequest: AdObjectHolder
) {
    if (!PremiumChecker.canShowAds()) {
        scope.launchInScope { notifyPremiumShowFail(this@ShowNativeAdCoroutine) }
        log("showWithDisplayAdView") { "showFail: ${IKSdkErrorCode.USER_PREMIUM}" }
        return
    }

    sessionState.screenId = screenId
    sessionState.adFormat = "native"
    sessionState.start(screenId)
    val listener = AdShowListener3(this, screenId)

    val view = view
    // Only GONE blocks the show; a null view or an INVISIBLE one goes on.
    if (view != null && view.visibility == View.GONE) {
        listener.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
        return
    }

    val adConfig = withContext(Dispatchers.IO) { FetchWidgetDetailCoroutine(this@ShowNativeAdCoroutine, screenId)() }
    if (adConfig == null) {
        listener.onAdShowFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
        return
    }

    // A null enable flag counts as disabled, just as false does.
    if (adConfig.enable != true) {
        listener.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
        return
    }

    scope.launchInScope { inflateLayout(this@ShowNativeAdCoroutine) }

    // An existing view is reused; otherwise createAdLayout builds one, and a null result is
    // recorded in the session before the failure is reported.
    val layout = this.view ?: createAdLayout()
    if (layout == null) {
        val error = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
        sessionState.recordShowError("unknown", screenId, "unknown", error)
        listener.onAdShowFail(error)
        return
    }
    this.view = layout

    AdPreloader.showAd(
        screenId,
        preloadRequest,
        AdShowListener2(this, screenId, listener, adConfig)
    )
}
