/*
 * Reads the context and ad unit id from the banner view, then waits on the cache's
 * awaitLoadTimeoutForSource for that source.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView

internal class BannerLoadCoroutine2(
    private val loader: BannerAdCache,
    private val view: DortaLorAdView
) {

    suspend operator fun invoke() {
        val context = view.context
        val adUnitId = view.adUnitId

        loader.awaitLoadTimeoutForSource(context, adUnitId)
    }
}
