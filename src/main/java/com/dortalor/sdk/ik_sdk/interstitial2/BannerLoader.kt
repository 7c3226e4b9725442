package com.dortalor.sdk.ik_sdk.interstitial2

import android.view.View
import android.widget.FrameLayout
import com.fyber.fairbid.ads.banner.BannerView
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration

/**
 * One FairBid banner of the custom event: [callback] hears its load; on success GMA hands back
 * [adCallback], which hears clicks and shows. [getView] is the FairBid banner view.
 */
class BannerLoader(
    val configuration: MediationBannerAdConfiguration,
    val callback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>,
) : MediationBannerAd {
    var loading = false
    var adCallback: MediationBannerAdCallback? = null
    var bannerView: BannerView? = null

    override fun getView(): View = bannerView ?: FrameLayout(configuration.context)
}
