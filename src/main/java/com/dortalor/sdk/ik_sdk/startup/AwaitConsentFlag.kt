/*
 * Returns true unless IapPackageCache records the remove-ads purchase.
 */
package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.sdk.ik_sdk.billing.IapPackageCache

object AwaitConsentFlag {

    suspend fun run(): Boolean = !IapPackageCache.isRemoveAdsPurchased()
}
