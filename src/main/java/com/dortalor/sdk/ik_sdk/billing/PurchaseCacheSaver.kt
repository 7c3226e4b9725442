/*
 * Saves the product cache to preferences and stamps a new version. Each entry becomes
 * key>>>>>responseData>>>>>signature>>>>>productType, and entries are joined with "#####". The
 * current epoch milliseconds are then stored as latestVersion.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.text.TextUtils
import com.dortalor.sdk.ik_sdk.prefs.UserPropertyWriter
import java.util.Date

internal class PurchaseCacheSaver(private val store: BillingCache) {
    suspend fun run() {
        val list = ArrayList<String>()
        val mutex = store.store
        // The lock covers only the snapshot; both preference writes happen after it is released.
        mutex.lock()
        try {
            for (key in store.productCache.keys) {
                val purchaseInfo = store.productCache[key]
                // A missing entry is written as the text null in each field.
                list.add("$key>>>>>${purchaseInfo?.responseData}>>>>>${purchaseInfo?.signature}>>>>>${purchaseInfo?.productType}")
            }
        } finally {
            mutex.unlock()
        }
        UserPropertyWriter(
            store.buildCacheName(),
            TextUtils.join("#####", list)
        ).write()
        // cache mới
        store.latestVersion = "${Date().time}"
        UserPropertyWriter(store.buildVersionName(), store.latestVersion).write()
    }
}
