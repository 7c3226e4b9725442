package com.dortalor.sdk.ik_sdk.billing

import android.text.TextUtils
import com.dortalor.sdk.ik_sdk.prefs.RequestLauncher
import java.util.Date

internal class PurchaseCacheSaver(private val store: BillingCache) {
    suspend fun run() {
        val list = ArrayList<String>()
        val mutex = store.getStore()
        mutex.lock()
        try {
            for (key in store.getProductCache().keys) {
                val purchaseInfo = store.getProductCache()[key]
                // Each record is written as key>>>>>responseData>>>>>signature>>>>>productType,
                // and records are joined with #####.
                list.add("$key>>>>>${purchaseInfo?.responseData}>>>>>${purchaseInfo?.signature}>>>>>${purchaseInfo?.productType}")
            }
        } finally {
            // Released before the requests launch, so persisting never holds the lock.
            mutex.unlock()
        }
        RequestLauncher.launchRequest(
            store.getCacheName(),
            TextUtils.join("#####", list)
        )
        // cache mới
        store.setLatestVersion("${Date().time}")
        RequestLauncher.launchRequest(store.getVersionName(), store.getLatestVersion())
    }
}
