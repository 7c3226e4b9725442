package com.dortalor.sdk.ik_sdk.billing

import android.content.Context
import android.text.TextUtils
import com.dortalor.sdk.ik_sdk.prefs.KeyEncoder
import com.dortalor.sdk.ik_sdk.startup.ScopedBlockRunner
import coroutines.CoroutineBuilders
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import util.TimeUtils

internal class BillingCache(context: Context, private val cacheKey: String) :
    BillingCacheBase(context) {

    private val scope = CoroutineBuilders.createScope(Dispatchers.Main)
    private val productCache = ConcurrentHashMap<String, Any>()
    private val store = Mutex()

    private var latestVersion: String = ""

    init {
        scope.launch(TimeUtils.launchContext(), block = ScopedBlockRunner(PurchaseInfoLoader(this)))
    }

    private val loaded = ConcurrentHashMap<String, Any>()

    /**
     * Launch the product refresh on the cache scope
     */
    private fun loadCache() {
        scope.launch(TimeUtils.launchContext(), block = ScopedBlockRunner(ProductRefreshCoroutine(this)))
    }

    /**
     * Build the cache name based on the cache key
     */
    private fun buildCacheName(): String {
        return KeyEncoder.encode(getLocalCacheName() + cacheKey)
    }

    /**
     * Build the version name based on the cache key
     */
    private fun buildVersionName(): String {
        return KeyEncoder.encode("${getLocalCacheName()}${cacheKey}.version")
    }

    /**
     * Launch the purchase cache refresh on the cache scope
     */
    private fun refreshVersion() {
        scope.launch(TimeUtils.launchContext(), block = ScopedBlockRunner(PurchaseCacheRefresher(this)))
    }

    override fun toString(): String {
        return TextUtils.join(", ", productCache.keys)
    }
}
