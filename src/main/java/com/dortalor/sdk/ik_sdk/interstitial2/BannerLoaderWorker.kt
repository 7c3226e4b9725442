package com.dortalor.sdk.ik_sdk.interstitial2

import com.dortalor.sdk.ik_sdk.aps.AdErrorReporter
import com.dortalor.sdk.ik_sdk.flows.AdUnitIdExtractor
import com.fyber.fairbid.ads.banner.BannerOptions
import com.fyber.fairbid.ads.banner.BannerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads [owner]'s FairBid banner for the configuration's unit_id; FairBidBannerListener hands the
 * result to GMA. Without a unit_id the load fails at once.
 */
suspend fun BannerLoaderWorker(owner: BannerLoader) {
    val placementId = withContext(Dispatchers.Default) {
        AdUnitIdExtractor(this, owner.configuration.serverParameters).run()
    }
    if (placementId.isNullOrBlank()) {
        AdErrorReporter.report(102, "No ads to show", "com.google.ads.mediation.ikm_sdk.customevent", owner.callback)
        return
    }
    owner.loading = true
    owner.bannerView = BannerView(owner.configuration.context, placementId).apply {
        setBannerListener(FairBidBannerListener(owner))
        load(BannerOptions().setAdaptive(true))
    }
}
