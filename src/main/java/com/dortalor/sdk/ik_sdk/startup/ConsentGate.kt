/*
 * Decides whether ads may run: PremiumChecker.canShowAds is consulted on the IO dispatcher first,
 * and a recorded remove-ads purchase also yields false.
 */
package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.sdk.ik_sdk.billing.IapPackageCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ConsentGate {

    suspend fun run(): Boolean {
        if (!withContext(Dispatchers.IO) { PremiumChecker.canShowAds() }) return false
        return !IapPackageCache.isRemoveAdsPurchased()
    }
}
