/*
 * Runs the unit-specific load and a second LoadAdCoroutine load side by side, then picks the ad
 * for the listener from the loader's shared ads list. Both jobs must finish before selection,
 * since either one may add to that list or set lastError. Selection drops expired entries, orders
 * the rest with AdPriceComparator and takes the first one. An empty list leads to onAdFailedToLoad
 * with the last recorded error.
 */
package com.dortalor.sdk.ads

import android.content.Context
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class LoadAdsCoroutine(
    private val loader: FullScreenAdShower,
    private val listener: AdLoadListener,
    private val context: Context,
    private val format: DortaLorAdFormat,
    private val adUnitId: String
) {

    suspend fun run(scope: CoroutineScope) {

        // ----------------------------------------------------
        // 1) Chạy song song 2 coroutine load ad
        // ----------------------------------------------------
        val jobA = scope.async {
            AdLoadCoroutine(
                adUnitId = adUnitId,
                context = context,
                format = format,
                loader = loader
            ).invoke()
        }
        val jobB = scope.async {
            LoadAdCoroutine(
                context = context,
                format = format,
                loader = loader
            ).invoke()
        }

        // chờ cả 2 coroutine hoàn tất
        awaitAll(jobA, jobB)

        // ----------------------------------------------------
        // 2) Xử lý sau khi 2 job hoàn tất
        //    tương đương handleLoadAdComplete()
        // ----------------------------------------------------
        AdLogger.logDebug("handleLoadAdComplete")

        // ----- filter danh sách ads -----
        var chosenAd: DortaLorFullScreenAd? = null

        if (loader.ads.isNotEmpty()) {

            val it = loader.ads.iterator()

            while (it.hasNext()) {
                val ad = it.next()
                // Entries loaded 3600000 ms (one hour) ago or more are dropped: an ad loaded
                // 3,600,001 ms before now is removed, while one loaded 3,599,999 ms before now
                // stays.
                if ((System.currentTimeMillis() - ad.timeLoaded) >= 3600000L) {
                    it.remove() // remove ads hết hạn
                }
            }

            if (loader.ads.isNotEmpty()) {

                if (loader.ads.size > 1) {
                    loader.ads.sortWith(AdPriceComparator())
                }

                // The chosen ad is removed from the shared list so a later run cannot pick it
                // again.
                chosenAd = loader.ads.first()
                loader.ads.removeFirst()
            }
        }

        // ----- thực thi callback -----
        if (chosenAd != null) {
            listener.onLoaded(chosenAd)
            AdLogger.logDebug("handleLoadAdComplete onAdLoaded")
        } else {
            listener.onAdFailedToLoad(loader.lastError)
            AdLogger.logDebug("handleLoadAdComplete onAdFailedToLoad")
        }
    }
}
