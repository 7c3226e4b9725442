/*
 * Checks whether a widget ad may be shown for its screen, then dispatches to the matching show
 * method on AdController. It fails through listener when the widget is gone, the screen has no
 * config entry, or the entry is not enabled. Otherwise it records screen and format in
 * sessionState and starts it before dispatching by adFormat.
 */
package com.dortalor.sdk.ik_sdk.ads4

import android.view.View
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class ShowWidgetAdCoroutine(
    private val widgetAd: AdController,
    private val listener: WidgetAdEventListener
) {

    suspend operator fun invoke() {
        val viewGroup: View? = widgetAd
        // Only GONE blocks showing; an INVISIBLE widget continues.
        if ((viewGroup != null) && (viewGroup.visibility == View.GONE)) {
            listener.onAdShowFail(
                IKAdError(
                    IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE
                )
            )
            return
        }

        val widgetDetail = FetchWidgetDetailCoroutine(widgetAd, widgetAd.screenName)()
        if (widgetDetail == null) {
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            return
        }

        // enable must be exactly true; null counts as disabled.
        if (widgetDetail.enable != true) {
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
            return
        }

        // The session starts before the format check, so an unknown format leaves it active with
        // no show call and no listener callback.
        widgetAd.sessionState.apply {
            this.screenId = widgetAd.screenName
            this.adFormat = widgetDetail.adFormat
            this.active = true
            this.start(widgetAd.screenName)
        }

        when (widgetDetail.adFormat) {
            IKAdFormat.BANNER.value -> {
                widgetAd.showBanner(widgetAd.screenName, listener, widgetDetail)
            }

            // Inline banner and MREC share one path, both passing false as the last argument.
            IKAdFormat.BANNER_INLINE.value, IKAdFormat.MREC.value -> {
                widgetAd.showInlineBanner(widgetAd.screenName, listener, widgetDetail, false)
            }

            IKAdFormat.BANNER_COLLAPSE.value -> {
                widgetAd.showCollapseBanner(widgetAd.screenName, listener, widgetDetail, false)
            }

            IKAdFormat.NATIVE.value -> {
                widgetAd.showNative(widgetAd.screenName, listener, widgetDetail)
            }

            IKAdFormat.NATIVE_BANNER.value -> {
                widgetAd.showNativeBanner(widgetAd.screenName, listener, widgetDetail)
            }

            else -> Unit
        }
    }
}
