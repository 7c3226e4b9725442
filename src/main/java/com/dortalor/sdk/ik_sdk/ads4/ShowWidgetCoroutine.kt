/*
 * Runs the show flow for a screen in this order: the premium check, the widget's visibility, then
 * a fetch of the screen's widget detail on IO. When that detail is enabled, it fills the session
 * state and hands off to the show routine for the ad format. Each failure before the hand-off goes
 * through the same ScreenAdEventListener, so the loading flag, loaded-state check, notices and
 * tracking update as for any failed show. The private helpers only build log messages.
 */
package com.dortalor.sdk.ik_sdk.ads4

import android.view.View
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.startup.launchInScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun AdController.showWidgetCoroutine(screen: String) {
    val canShow = PremiumChecker.canShowAds()
    if (canShow) {
        // The view group the ad goes into is this widget.
        val adView: View? = this
        if (adView == null) {
            this.scope.launchInScope {
                ReportViewGroupNullCoroutine(this@showWidgetCoroutine)()
            }
        } else {
            track("pre_show", screen)
            val sl = ScreenAdEventListener(this, screen)
            var skip = false
            adView?.let {
                // Only GONE skips the show; an INVISIBLE widget still fetches the detail and
                // loads.
                if (it.visibility == View.GONE) {
                    skip = true
                }
            }
            if (skip) {
                log("loadAd") { screen.logViewGroupHiddenWithoutFetch() }
                sl.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
            } else {
                // async followed at once by await suspends until the IO fetch returns; the
                // remaining steps run back in the caller's context.
                val widgetDetailDto = this.scope.async(Dispatchers.IO) {
                    FetchWidgetDetailCoroutine(this@showWidgetCoroutine, screen)()
                }.await()
                if (widgetDetailDto == null) {
                    log("loadAd") { screen.logNoScreenId() }
                    sl.onAdShowFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
                } else if (widgetDetailDto.enable != true) {
                    log("loadAd") { screen.logDisabledError() }
                    sl.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
                } else {
                    this.prepareShow()
                    log("loadAd") { screen.logStart(widgetDetailDto) }
                    // The session fields are filled before start(screen) is called with the same
                    // screen.
                    this.sessionState.also { state ->
                        state.screenId = screen
                        state.adFormat = widgetDetailDto.adFormat
                        state.active = true
                    }
                    this.sessionState.start(screen)

                    // adFormat is matched against each IKAdFormat value. MREC is shown as an
                    // inline banner. A value matching no branch shows nothing and calls no
                    // failure, although the session is already started and active.
                    when (widgetDetailDto.adFormat) {
                        IKAdFormat.BANNER.value -> {
                            this.setFormat(IKAdFormat.BANNER)
                            showBanner(screen, sl, widgetDetailDto)
                        }

                        IKAdFormat.BANNER_INLINE.value, IKAdFormat.MREC.value -> {
                            this.setFormat(IKAdFormat.BANNER_INLINE)
                            showInlineBanner(screen, sl, widgetDetailDto, true)
                        }

                        IKAdFormat.BANNER_COLLAPSE.value -> {
                            this.setFormat(IKAdFormat.BANNER_COLLAPSE)
                            showCollapseBanner(screen, sl, widgetDetailDto, true)
                        }

                        IKAdFormat.NATIVE.value -> {
                            this.setFormat(IKAdFormat.NATIVE)
                            showNative(screen, sl, widgetDetailDto)
                        }

                        IKAdFormat.NATIVE_BANNER.value -> {
                            this.setFormat(IKAdFormat.NATIVE_BANNER)
                            showNativeBanner(screen, sl, widgetDetailDto)
                        }
                    }
                }
            }
        }
    } else {
        // For a premium user the notice goes through the fallback notifier in launchInScope, not
        // the IO notifier that preShowCoroutine uses.
        log("loadAd") { screen.logLoadWhilePremium() }
        this.scope.launchInScope {
            notifyPremiumShowFailFallback(this@showWidgetCoroutine)
        }
    }
}

private fun String.logStart(payload: IKSdkProdWidgetDetailDto): String {
    return "screen = $this, start show adFormat: ${payload.adFormat}"
}

private fun String.logLoadWhilePremium(): String {
    return "screen = $this, error: ${IKSdkErrorCode.USER_PREMIUM}"
}

private fun String.logViewGroupHiddenWithoutFetch(): String {
    return "screen = $this, show fail: ${IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE}"
}

private fun String.logNoScreenId(): String {
    return "screen = $this, show fail: ${IKSdkErrorCode.NO_SCREEN_ID_AD}"
}

private fun String.logDisabledError(): String {
    return "screen = $this, show fail: ${IKSdkErrorCode.DISABLE_SHOW}"
}
