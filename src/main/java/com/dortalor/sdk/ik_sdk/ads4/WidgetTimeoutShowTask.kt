package com.dortalor.sdk.ik_sdk.ads4

import android.view.View
import app.ads.ConfigValueSupplier
import app.listener.BannerAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Waits up to 30 s for the view to be shown; if it was not shown, calls onAdShowFail(AD_LAYOUT_NOT_SHOWN),
 * otherwise loads or reloads the ad.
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
            WaitForViewShown(adView).run()
        }
        if (shown != true) {
            listener?.onAdShowFail(IKAdError(IKSdkErrorCode.AD_LAYOUT_NOT_SHOWN))
            return
        }
        // A load already running is left alone, and no callback fires.
        if (adView.controller?.isLoading == true) return
        if (adView.controller?.hasLoaded != true) {
            // A failure to set visibility is ignored so the load still starts.
            runCatching { adView.visibility = View.VISIBLE }
            adView.controller?.loadAd(
                placementId,
                ReloadListener(listener, adView, placementId)
            )
            return
        }
        if (adView.context != null) {
            adView.visibility = View.VISIBLE
            if (adView.controller != null) {
                AdController.log(
                    "reCallLoadAd",
                    ConfigValueSupplier(12)
                )
            }
            // Checked again before reloading. A load in progress is logged, not restarted.
            if (adView.controller?.isLoading == true) {
                AdController.log(
                    "reCallLoadAd",
                    ConfigValueSupplier(13)
                )
            } else {
                adView.controller?.reloadAd(null)
            }
        }
    }
}
