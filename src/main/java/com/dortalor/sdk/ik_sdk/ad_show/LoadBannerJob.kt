/*
 * Loads a FairBid banner into the given BannerView with adaptive sizing enabled each time it is
 * invoked.
 */
package com.dortalor.sdk.ik_sdk.ad_show

import com.fyber.fairbid.ads.banner.BannerOptions
import com.fyber.fairbid.ads.banner.BannerView

class LoadBannerJob(private val bannerView: BannerView) {
    suspend operator fun invoke() {
        val options = BannerOptions().setAdaptive(true)
        bannerView.load(options)
    }
}
