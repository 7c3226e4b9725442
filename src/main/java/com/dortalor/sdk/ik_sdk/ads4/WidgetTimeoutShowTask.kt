package com.dortalor.sdk.ik_sdk.ads4

import android.view.View
import app.listener.BannerAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Waits up to 30 s for the view to be shown; if it was not shown, calls onAdShowFail(AD_LAYOUT_NOT_SHOWN),
 * otherwise loads the ad, or shows the ad it holds again (the recall, preShowCoroutine).
 */
class WidgetTimeoutShowTask(
    private val adView: IkmWidgetAdView,
    private val placementId: String,
    private val listener: BannerAdListener?
) {
    suspend fun run() {
        // withTimeoutOrNull yields null after 30000 ms, so a timeout and a false result both count
        // as not shown.
        val shown = withTimeoutOrNull(30000L) {
            waitForViewShown(adView)
        }
        if (shown != true) {
            listener?.onAdShowFail(IKAdError(IKSdkErrorCode.AD_LAYOUT_NOT_SHOWN))
            return
        }
        // A load already running is left alone, and no callback fires.
        if (adView.adController?.isLoading == true) return
        if (adView.adController?.loadedAd == null) {
            // A failure to set visibility is ignored so the load still starts.
            runCatching { adView.visibility = View.VISIBLE }
            adView.adController?.loadAd(
                placementId,
                listener
            )
            return
        }
        if (adView.context != null) {
            adView.visibility = View.VISIBLE
            if (adView.adController != null) {
                adView.log("reCallLoadAd") { "start run" }
            }
            // Checked again before reloading. A load in progress is logged, not restarted.
            if (adView.adController?.isLoading == true) {
                adView.log("reCallLoadAd") { "start fail isAdLoading" }
            } else {
                adView.adController?.preShowCoroutine()
            }
        }
    }
}
