package com.dortalor.sdk.ik_sdk.ads4

import android.view.View
import model.AdObjectHolder
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.preload.AdPreloader
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.startup.launchWrapped

internal suspend fun AdController.ShowNativeAdCoroutine(
    screenId: String,
    preloadRequest: AdObjectHolder
) {
    if (!PremiumChecker.isPremium()) {
        scope.launchWrapped { this@ShowNativeAdCoroutine.NotifyPremiumShowFailCoroutine() }
        AdController.dispatch("showWithDisplayAdView") { "showFail: ${IKSdkErrorCode.USER_PREMIUM}" }
        return
    }

    // The session is started before the visibility and config checks, so those failures happen
    // inside a started session.
    session.screenId = screenId
    session.adType = "native"
    session.start(screenId)
    val listener = AdShowListener3(this, screenId)

    val view = view
    // Only GONE aborts the show. An INVISIBLE view still proceeds.
    if (view != null && view.visibility == View.GONE) {
        listener.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
        return
    }

    val adConfig = repository.value?.getProdWidgetDetail(screenId)
    if (adConfig == null) {
        listener.onAdShowFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
        return
    }

    // A null enable flag counts as disabled.
    if (adConfig.enable != true) {
        listener.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
        return
    }

    scope.launchWrapped { this@ShowNativeAdCoroutine.ShowConfigValidatedCoroutine() }

    // Reuses an existing layout. A newly created one is stored so later shows reuse it.
    val layout = adLayout ?: createAdLayout()
    if (layout == null) {
        val error = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
        session.recordFailure("unknown", screenId, "unknown", error)
        listener.onAdShowFail(error)
        return
    }
    adLayout = layout

    AdPreloader.showAd(
        screenId,
        preloadRequest,
        RewardsManager(this, screenId, listener, adConfig)
    )
}
