/*
 * Maps FairBid banner events onto Google Mobile Ads mediation calls for one BannerLoader. It
 * clears the loader's loading flag on load or error, and forwards clicks and opens through the ad
 * callback obtained on success.
 */
package com.dortalor.sdk.ik_sdk.interstitial2

import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.banner.BannerError
import com.fyber.fairbid.ads.banner.BannerListener
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.dortalor.sdk.ik_sdk.aps.AdErrorReporter

/**
 * from FairBid Banner to GMA Banner
 */
class FairBidBannerListener(private val loader: BannerLoader) : BannerListener {
    override fun onRequestStart(placementId: String, requestId: String) {}
    /**
     * onSuccess hands back the callback that later click and open reports use; while adCallback is
     * null, onClick and onShow report nothing.
     */
    override fun onLoad(placementId: String) {
        loader.loading = false
        loader.adCallback =
            loader.callback.onSuccess(loader) as MediationBannerAdCallback?
    }

    override fun onError(placementId: String, error: BannerError) {
        // Every FairBid error is reported as code 102 through the loader's load callback, whatever
        // the BannerError contains.
        AdErrorReporter.report(
            102,
            "No ads to show",
            "com.google.ads.mediation.ikm_sdk.customevent",
            loader.callback
        )
        loader.loading = false
    }

    override fun onClick(placementId: String) {
        loader.adCallback?.reportAdClicked()
    }

    override fun onShow(placementId: String, impressionData: ImpressionData) {
        impressionData.creativeId
        loader.adCallback?.onAdOpened()
    }
}
