/*
 * Keeps process-wide in-memory copies of configs, each stored as a pair of a millisecond timestamp
 * and a value, with 0L and null or an empty list meaning nothing has been set yet. Save actions
 * such as SaveOpenAction overwrite a pair with the current time and their DTO before writing to
 * the database. runInBackground moves a suspending call onto the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.db

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ConfigCache {
    // In-memory copies of stored configs, each paired with the time it was set
    var defaultCache: Pair<Long, List<Any?>?> = Pair(0L, emptyList<Any>())
    var prodWidgetCache: Pair<Long, Any?> = Pair(0L, null)
    var prodRewardCache: Pair<Long, Any?> = Pair(0L, null)
    var bannerCache: Pair<Long, Any?> = Pair(0L, null)
    var interstitialCache: Pair<Long, Any?> = Pair(0L, null)
    var splashCache: Pair<Long, Any?> = Pair(0L, null)
    var rewardCache: Pair<Long, Any?> = Pair(0L, null)
    var appOpenCache: Pair<Long, Any?> = Pair(0L, null)
    var configCache: Pair<Long, Any?> = Pair(0L, null)
    var openCache: Pair<Long, Any?> = Pair(0L, null)
    var adCache: Pair<Long, Any?> = Pair(0L, null)
    var configNclCache: Pair<Long, Any?> = Pair(0L, null)
    var sdkRewardCache: Pair<Long, Any?> = Pair(0L, null)
    var sdkNativeCache: Pair<Long, Any?> = Pair(0L, null)
    var nativeFullScreenCache: Pair<Long, Any?> = Pair(0L, null)
    var sdkBanner: Pair<Long, Any?> = Pair(0L, null)
    var sdkBannerInline: Pair<Long, Any?> = Pair(0L, null)
    var sdkBannerCollapse: Pair<Long, Any?> = Pair(0L, null)
    /**
     * Unlike defaultCache, the list here is not nullable, so readers get an empty list rather than
     * null before anything is set.
     */
    var defaultOpen: Pair<Long, List<Any?>> = Pair(0L, emptyList())
    var prodOpenConfig: Pair<Long, Any?> = Pair(0L, null)
    var prodInterConfig: Pair<Long, Any?> = Pair(0L, null)
    var customNclConfig: Pair<Long, Any?> = Pair(0L, null)

    /**
     * Suspends the caller while fn runs on Dispatchers.IO, then returns fn's result unchanged;
     * exceptions from fn reach the caller.
     */
    suspend fun runInBackground(cacheTrl: Pair<Long, Any?>, fn: suspend () -> Any?): Any? {
        return withContext(Dispatchers.IO) { fn() }
    }
}
