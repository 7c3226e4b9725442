package com.dortalor.sdk.ik_sdk.billing

import android.content.Context

abstract class BillingCacheBase(protected val context: Context) {
    
    /**
     * Get the local cache name based on package name
     */
    fun getLocalCacheName(): String {
        return "ik_bl_data_local_${context.packageName}_cache"
    }
}
