/*
 * Prunes and reorders an ad list as a single suspending pass: it collects invalid ads under the
 * given mutex, removes them, then sorts the remaining list under the same mutex. Each list access
 * goes through the loader's query, remove and update helpers.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import java.util.Date
import kotlin.Result
import kotlinx.coroutines.sync.Mutex

internal class AdCacheCleanupJob(
    private val minAdCount: Int,
    private val cacheManager: AdLoader2,
    private val ads: ArrayList<IKSdkBaseLoadedAd>,
    private val config: Mutex
) {
    suspend fun run(): Any? {
        // A positive minAdCount also treats ads as expired by age, counted in hours. With
        // minAdCount 0 or less, only null or removed ads are dropped.
        val invalidAds = if (minAdCount > 0) {
            cacheManager.queryAds(ads, config) { ad ->
                isAdNullOrRemoved(ad) || cacheManager.let { isAdExpired(it, minAdCount, ad) }
            }
        } else {
            cacheManager.queryAds(ads, config) { ad ->
                isAdNullOrRemoved(ad)
            }
        }

        // A failure while removing is swallowed, so the sort below still runs.
        runCatching {
            if (invalidAds.isNotEmpty()) {
                cacheManager.removeAds(ads, invalidAds.toSet(), config)
            }
        }

        return cacheManager.updateList(ads, config) { list ->
            sortAdsSafely(list)
        }
    }

    private fun isAdNullOrRemoved(ad: IKSdkBaseLoadedAd): Boolean = ad.loadedAd == null || ad.isRemove

    private fun isAdExpired(
        loader: AdLoader2, minAdCount: Int, ad: IKSdkBaseLoadedAd
    ): Boolean = ad.loadedAd == null || ad.isRemove || Date().time - ad.lastTimeLoaded >= minAdCount * 60L * 60L * 1000L

    companion object {
        /**
         * Lists of zero or one element are left as they are. A comparator exception comes back as
         * a failed Result instead of being thrown.
         */
        private fun sortAdsSafely(list: MutableList<IKSdkBaseLoadedAd>): Result<Unit> =
            runCatching { if (list.size > 1) list.sortWith(AdComparator()) }
    }
}
