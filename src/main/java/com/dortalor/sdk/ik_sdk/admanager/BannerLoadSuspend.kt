package com.dortalor.sdk.ik_sdk.admanager

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Tải banner ad vào adView với request được tạo từ adRequestBuilder.
 */
class BannerLoadSuspend(
    private val adView: AdManagerAdView,
    private val adRequestBuilder: AdManagerAdRequest.Builder
) {
    /**
     * Builds a fresh request from the builder on each call, so every load uses the builder's
     * settings at that moment.
     */
    fun load() {
        adView.loadAd(adRequestBuilder.build())
    }
}
