/*
 * Suspends until BannerAdCache.awaitLoadTimeout finishes for the owner, using the banner view's
 * context.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView

class BannerLoadCoroutine(private val owner: BannerAdCache, private val view: DortaLorAdView)
{
    suspend operator fun invoke() {
        BannerAdCache.awaitLoadTimeout(view.context, owner)
    }
}
