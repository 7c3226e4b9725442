package com.dortalor.sdk.ads

import android.content.Context
import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import kotlinx.coroutines.CancellableContinuation

/**
 * Hears the server's bid for one house banner: a valid one loads its page in a banner web view,
 * which joins [loader]'s banners once loaded (BannerAdListener); an invalid one or a failure
 * resumes false at once.
 */
internal class BannerResponseCallback(
    private val context: Context,
    private val loader: BannerAdCache,
    private val continuation: CancellableContinuation<Any?>,
) : DortaLorAdLoadCallback<DortaLorAdResponse> {

    override fun onAdLoaded(ads: DortaLorAdResponse) {
        val data = ads.data
        if (data == null || data.content.isNullOrEmpty() || DurationConverter.convert(data.price) <= 0) {
            loader.lastError = DortaLorAdError.AD_RESPONSE_INVALID
            resume(false, continuation)
            return
        }
        AdWebView(context, null).apply {
            setAdListener(BannerAdListener(loader = loader, continuation = continuation, banner = this))
            adId = DurationConverter.convert(data.id)
            revenue = DurationConverter.convert(data.price)
            networkName = DurationConverter.convert(data.network)
            setHtml(DurationConverter.convert(data.content))
        }
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        loader.lastError = error
        resume(false, continuation)
    }
}
