package com.dortalor.sdk.ik_sdk.billing

import android.content.Context
import android.text.TextUtils
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class BillingCache(context: Context, private val cacheKey: String) :
    BillingCacheBase(context) {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val productCache = ConcurrentHashMap<String, PurchaseInfo>()
    val store = Mutex()

    var latestVersion: String = ""

    init {
        scope.launch { PurchaseInfoLoader(this@BillingCache)() }
    }

    val loaded = ConcurrentHashMap<String, Pair<Long, List<SdkProductDetails>>>()

    /**
     * Launch the save of the purchases and a new version on the cache scope
     */
    fun loadCache() {
        scope.launch { PurchaseCacheSaver(this@BillingCache).run() }
    }

    /**
     * Build the cache name based on the cache key
     */
    fun buildCacheName(): String {
        return getLocalCacheName() + cacheKey
    }

    /**
     * Build the version name based on the cache key
     */
    fun buildVersionName(): String {
        return "${getLocalCacheName()}${cacheKey}.version"
    }

    /**
     * Launch the purchase cache refresh on the cache scope
     */
    fun refreshVersion() {
        scope.launch { PurchaseCacheRefresher(this@BillingCache).refresh() }
    }

    override fun toString(): String {
        return TextUtils.join(", ", productCache.keys)
    }
}
