package com.dortalor.sdk.ads

import android.content.Context
import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import com.dortalor.android.sdk.ads.model.DortaLorAdType

/**
 * The preload of one video house ad of [response] for [preloader]: once its VAST document is read
 * and holds a media file the screen can play, the ad joins [preloader]'s ads; [callback] hears it,
 * or why its VAST video could not be loaded.
 */
internal class AdPreloader(
    private val context: Context,
    private val response: DortaLorAdResponse,
    private val callback: AdLoadStatusListener,
    private val format: DortaLorAdFormat,
    private val preloader: FullScreenAdShower,
) {
    fun onVastLoaded(vastModel: VastModel) {
        if (DefaultMediaPicker(context).pickBestMedia(vastModel.mediaFiles()) == null) {
            onAdFailToLoad(VastError.ERROR_NO_MEDIA.message)
            return
        }
        val data = response.data
        val fullScreenAd = DortaLorFullScreenAd(
            dortaLorWebAdView = null,
            adType = DortaLorAdType.VIDEO.value,
            vastModel = vastModel,
            networkName = DurationConverter.convert(data?.network),
            adFormat = format.value,
            adRevenue = DurationConverter.convert(data?.price),
            timeLoaded = System.currentTimeMillis(),
            impressionTracker = vastModel.selectNodes("//Impression"),
        )
        fullScreenAd.clickUrl = data?.id
        preloader.ads.add(fullScreenAd)
        callback.onAdLoaded()
    }

    fun onAdFailToLoad(message: String) {
        callback.onAdFailedToLoad(DortaLorAdError(null, message))
    }
}
