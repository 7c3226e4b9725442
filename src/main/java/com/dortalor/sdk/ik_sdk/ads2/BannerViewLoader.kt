/*
 * Starts a banner request by calling loadAd on the wrapped view.
 */
package com.dortalor.sdk.ik_sdk.ads2

import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView

class BannerViewLoader(
    private val view: DortaLorAdView,
) {
    fun load() {
        view.loadAd()
    }
}
