/*
 * Shows a full-screen open ad. It asks the loader for a loaded ad and, if none is usable, reports
 * a show failure and stops. Otherwise it attaches a FullScreenAdCallback built from the loader,
 * reporter, placement and ad, then shows the ad on the activity.
 */
package com.dortalor.sdk.ik_sdk.ads2

import android.app.Activity
import com.dortalor.android.sdk.ads.model.open.DortaLorOpenAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads6.ShowAdCallback

internal class ShowOpenAdSuspend(
    private val loader: OpenAdLoader,
    private val reporter: ShowAdCallback,
    private val placement: String,
    private val activity: Activity
) {
    suspend operator fun invoke() {
        val adToShow: IKSdkBaseLoadedAd? = loader.loadAd(4)
        val openAd = adToShow?.loadedAd as DortaLorOpenAd?
        if (adToShow == null || openAd == null) {
            reporter.onAdShowFailed(
                loader.adNetwork,
                placement,
                "show_",
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            loader.log("not valid Ad")
            return
        }

        loader.log("showAd start show")

        // The callback is assigned before show(activity), so the ad already holds it when showing
        // begins.
        openAd.fullScreenAdCallback = FullScreenAdCallback(
            loader, reporter, placement, adToShow
        )
        openAd.show(activity)
    }
}
