/*
 * Collects subscription and in-app product ids from PremiumChecker lists and from JSON arrays in
 * AdCache.configMap, keeps only the ids found in the billing manager's product caches, and appends
 * them to packages with their type. The caller owns the id lists, the package list and the two
 * BooleanRef flags, and invoke changes them in place. Subscriptions are handled before in-app
 * products, and the returned Result reflects only the in-app step.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.sdk.ik_sdk.bootstrap.AdCache
import com.google.gson.Gson
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class IapIdLoadLambda(
    retryOnEmpty: Boolean,
    subIds: java.util.ArrayList<String>,
    repository: BillingCore,
    inAppIds: ArrayList<String>,
    hasSub: Ref.BooleanRef,
    packages: ArrayList<SdkIapPackageDto>,
    hasInApp: Ref.BooleanRef,
) {
    private val retryOnEmpty = retryOnEmpty
    private val subIds = subIds
    private val repository = repository
    private val inAppIds = inAppIds
    private val hasSub = hasSub
    private val packages = packages
    private val hasInApp = hasInApp

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(): Result<Unit> {
        // Waits up to three times for the cache to be filled before reading the ids
        if (retryOnEmpty) {
            // Adds at most 6000 ms in total, and stops waiting once the config map is filled.
            if (AdCache.configMap.isEmpty()) delay(2000)
            if (AdCache.configMap.isEmpty()) delay(2000)
            if (AdCache.configMap.isEmpty()) delay(2000)
        }
        subIds.addAll(emptyList())
        // The Result of this block is discarded, so a failure in the subscription step is
        // swallowed. When that happens, hasSub keeps its earlier value.
        runCatching {
            val remote = PremiumChecker.getList("sdk_other_product_id_sub")
            subIds.addAll(remote)
            // A missing key gives an empty string, for which Gson returns null. Malformed JSON
            // throws inside this inner block, so the ids already taken from PremiumChecker are
            // still kept.
            runCatching {
                val other = AdCache.configMap["other_sub_id"]?.toString().orEmpty()
                val list = Gson().fromJson(other, List::class.java)
                if (list != null) subIds.addAll(list as List<String>)
            }
            // Filters a snapshot of subIds, so duplicates pass through. For example, if subIds
            // holds [a, a, b] and only a is cached, two subscription packages for a are added.
            // With no manager, every id is dropped.
            val filtered = subIds.toList().filter { id ->
                val manager = repository.manager
                if (manager != null) {
                    val cache = manager.subsCache
                    cache.refreshVersion()
                    cache.productCache.containsKey(id)
                } else {
                    false
                }
            }
            filtered.forEach { packages.add(SdkIapPackageDto(it, "subscription")) }
            // hasSub is true only when at least one id was found in the subscription cache.
            hasSub.element = filtered.isNotEmpty()
        }
        inAppIds.addAll(emptyList())
        // Unlike the subscription step, a failure here comes back to the caller as a failed
        // Result.
        return runCatching {
            val remote = PremiumChecker.getList("sdk_other_product_id_in_app")
            inAppIds.addAll(remote)
            runCatching {
                val other = AdCache.configMap["other_pur_id"]?.toString().orEmpty()
                val list = Gson().fromJson(other, List::class.java)
                if (list != null) inAppIds.addAll(list as List<String>)
            }
            val filtered = inAppIds.toList().filter { id ->
                val manager = repository.manager
                if (manager != null) {
                    val cache = manager.inAppCache
                    cache.refreshVersion()
                    cache.productCache.containsKey(id)
                } else {
                    false
                }
            }
            // In-app packages are appended after any subscription packages already added.
            filtered.forEach { packages.add(SdkIapPackageDto(it, "inapp")) }
            hasInApp.element = filtered.isNotEmpty()
        }
    }
}
