package com.dortalor.sdk.ik_sdk.billing

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo

/**
 * Centralized helper for checking billing-related system capabilities.
 */
object BillingSupport {

    /**
     * Checks if the Google Play Billing service is available on the device.
     *
     * @param context Any convenient application context.
     * @return `true` if Play Billing APIs can be used; `false` otherwise.
     */
    fun isBillingServiceAvailable(context: Context): Boolean {
        val packageManager = context.packageManager
        val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
        intent.setPackage("com.android.vending")
        
        // Check if the service is available
        val resolveInfo = try {
            packageManager.queryIntentServices(intent, 0)
        } catch (e: Exception) {
            // If the query fails, treat the result as an empty list
            emptyList<ResolveInfo>()
        }
        
        return resolveInfo.isNotEmpty()
    }
}
