/*
 * Decides whether the user owns a product that removes ads, caching the answer and its timestamp
 * in IapPackageCache.removeAdsState. A fresh check loads packages on the default dispatcher and
 * tests whether any package id is in a configured list. An exception leaves the previous cached
 * answer unchanged.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timing.delayMillis

class RemoveAdsCheckLambda {

    suspend fun check():Boolean {
        try {
            val time = System.currentTimeMillis()
            // The cached result stays valid for three minutes
            if (time - IapPackageCache.removeAdsState.first > 3*60*1000) {
                val productRemoveTes = PremiumChecker.getList("sdk_other_product_id_will_remove_ads")
                val listTest = ArrayList<String>()
                if (runCatching { }.isFailure) {
                    delayMillis(200L)
                }
                // Retry once after a short pause when adding the ids fails
                if (runCatching { listTest.addAll(productRemoveTes) }.isFailure) {
                    delayMillis(200L)
                    runCatching { listTest.addAll(productRemoveTes) }
                }
                val temp = withContext(Dispatchers.Default) { IapPackageLoader2().load(this) }.any { listTest.contains(it.productId) }
                // The stored time is taken before loading, so the validity window starts when the
                // check began.
                IapPackageCache.removeAdsState = Pair(time,temp)
            }
        } catch (e: Throwable) {
        }
        // On the first call, or after an error, this returns whatever removeAdsState already held.
        return IapPackageCache.removeAdsState.second
    }



}
