/*
 * Suspends on an AdController to show a widget ad for a screen. A premium user gets an immediate
 * failure. Otherwise the backup widget config is resolved on IO, the resolved screen is preloaded
 * and tracked, and the listener is wrapped in AdEventForwarder. The view's visibility, the
 * presence of the config and its enable flag are then checked in that order. Only when all pass
 * does it call prepareShow, set up the session and dispatch on the config's own format string.
 * Every failure after wrapping goes through the forwarder, so flags and tracking are updated.
 */
package com.dortalor.sdk.ik_sdk.ads4

import android.view.View
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import app.ads.AdSdkHolder
import app.listener.BannerAdListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AdController.showAdCoroutine(
    listener: BannerAdListener?, adFormat: IKAdFormat, screenName: String
) {
    // The premium failure goes straight to the caller's listener, so no flags change and no
    // show_failed event is tracked.
    if (!PremiumChecker.canShowAds()) {
        this.log("loadAdCoreB1") { describeUserPremium(adFormat, screenName) }
        listener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        return
    }
    // Uses the screen's own backup placement first, then the shared backup placement (the saved
    // config is read on IO)
    val widgetDetail: IKSdkProdWidgetDetailDto? = withContext(Dispatchers.IO) { when (adFormat) {
        IKAdFormat.BANNER_INLINE, IKAdFormat.MREC -> {
            FetchWidgetDetailCoroutine(this@showAdCoroutine, "${screenName}_bup_inline")() ?:
                FetchWidgetDetailCoroutine(this@showAdCoroutine, "backup_banner_inline")()
        }

        IKAdFormat.BANNER_COLLAPSE -> {
            FetchWidgetDetailCoroutine(this@showAdCoroutine, "${screenName}_bup_cl")() ?:
                FetchWidgetDetailCoroutine(this@showAdCoroutine, "backup_banner_cl")()
        }

        else -> null
    } }

    // With no config the name falls back to "backup_banner", and that name is still preloaded and
    // tracked.
    val newScreenName = widgetDetail?.screenName ?: "backup_banner"
    this.log("loadAdCoreB1") { describeScreen(adFormat, newScreenName) }

    AdSdkHolder.preloadBanner(newScreenName)
    this.track("pre_show", newScreenName)
    val listenerWithEvent = AdEventForwarder(this, listener, newScreenName, adFormat)

    // The AdController itself is the view whose visibility is checked.
    val currentParentView: View = this
    if (currentParentView?.visibility == View.GONE) {
        listenerWithEvent.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
        return
    }
    // Because visibility is checked first, a GONE view reports VIEW_GROUP_NOT_VISIBLE even when no
    // config exists.
    if (widgetDetail == null) {
        listenerWithEvent.onAdShowFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
        return
    }
    val enable = widgetDetail.enable

    // A null enable counts as disabled.
    if (enable != true) {
        listenerWithEvent.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
        return
    }
    prepareShow()
    this.log("loadAdCoreB1") { describeStart(adFormat, newScreenName, widgetDetail) }
    // The session and the banner, inline and collapse paths use the caller's screenName; the
    // native paths use newScreenName.
    sessionState.screenId = screenName
    sessionState.adFormat = widgetDetail.adFormat
    sessionState.start(screenName)
    // The dispatch uses the config's adFormat value, not the requested adFormat, so an inline
    // request whose config says native takes the native path.
    when (widgetDetail.adFormat) {
        IKAdFormat.BANNER.value -> {
            showBanner(screenName, listenerWithEvent, widgetDetail)
        }

        IKAdFormat.BANNER_INLINE.value, IKAdFormat.MREC.value -> {
            showInlineBanner(screenName, listenerWithEvent, widgetDetail, false)
        }

        IKAdFormat.BANNER_COLLAPSE.value -> {
            showCollapseBanner(
                screenName, listenerWithEvent, widgetDetail, false
            )
        }

        IKAdFormat.NATIVE.value -> {
            showNative(
                newScreenName, listenerWithEvent, widgetDetail
            )
        }

        IKAdFormat.NATIVE_BANNER.value -> {
            showNativeBanner(
                newScreenName, listenerWithEvent, widgetDetail
            )
        }

        else -> {
            this.log("loadAdCoreB1") { describeNoData(adFormat, newScreenName) }
            listenerWithEvent.onAdShowFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        }
    }
}

/**
 * Builders for the log messages passed to log above.
 */
private fun describeUserPremium(format: IKAdFormat, s: String): String {
    return "format: $format, screen: $s error: ${IKSdkErrorCode.USER_PREMIUM}"
}

private fun describeStart(
    format: IKAdFormat, s: String, widgetDetail: IKSdkProdWidgetDetailDto
): String {
    return "format: $format, screenNew: $s start show adFormat: ${widgetDetail.adFormat}"
}

private fun describeScreen(format: IKAdFormat, s: String): String {
    return "format: $format, screenNew: $s"
}

private fun describeNoData(format: IKAdFormat, s: String): String {
    return "format: $format, screenNew: $s showFail: ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
}
