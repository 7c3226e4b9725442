package com.dortalor.sdk.ads

import android.content.Context
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView
import kotlin.jvm.internal.Ref

/**
 * The house banners' loader: the banners it has loaded wait in [ads]; a load that failed leaves
 * its error in [lastError].
 */
class BannerAdCache {
    val ads: MutableList<AdWebView> = ArrayList()

    var lastError: DortaLorAdError = DortaLorAdError.NO_FILL

    /** Asks the ad server for one banner of [adUnitId] into [ads]; returns once it loaded or failed. */
    suspend fun awaitLoadTimeoutForSource(context: Context, adUnitId: String) {
        AdUnitLoadCoroutine(Ref.ObjectRef(), adUnitId, this, context).run()
    }

    /**
     * Once both loads are done: drops the banners loaded an hour ago or earlier, shows the
     * best-paid one in [view] (it leaves the pool), or tells [view] why there is none.
     */
    fun onLoadAdComplete(view: DortaLorAdView) {
        AdLogger.logDebug("onLoadAdComplete")
        val now = System.currentTimeMillis()
        ads.removeAll { now - it.timeLoaded >= 3600000L }
        if (ads.size > 1) ads.sortWith(RevenueComparator())
        val banner = ads.removeFirstOrNull()
        if (banner != null) {
            view.showBanner(banner)
            view.currentAdListener.onAdLoaded()
        } else {
            view.currentAdListener.onAdFailedToLoad(lastError)
        }
    }

    companion object {
        /** Loads one display banner page into [owner]'s banners; returns once it loaded or failed. */
        suspend fun awaitLoadTimeout(context: Context, owner: BannerAdCache) {
            BannerWebViewCoroutine(Ref.ObjectRef(), context, owner).run()
        }
    }
}
