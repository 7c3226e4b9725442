/*
 * Records a temporary purchase for a product id when that id appears in a configured subscription
 * or in-app list. Subscription ids come from PremiumChecker plus a JSON array under other_sub_id
 * in AdCache.configMap. The in-app lists are checked the same way, but only when no subscription
 * matched. A match is stored in IapPackageCache.tempPackage and written as JSON to a user property
 * on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.google.gson.Gson
import com.dortalor.android.sdk.data.dto.pub.IKProductType
import com.dortalor.android.sdk.data.dto.pub.SdkTempIapPackageDto
import com.dortalor.sdk.ik_sdk.bootstrap.AdCache
import com.dortalor.sdk.ik_sdk.prefs.UserPropertyWriter
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TempPurchaseLookup(private val productId:String) {


    suspend fun lookup(): Result<Unit> = runCatching {
        val listTestSub = ArrayList<String>()
        val listTestInApp = ArrayList<String>()
        var purchaseStatus: SdkTempIapPackageDto? = null

        //sub
        listTestSub.addAll(listOf())
        // If PremiumChecker throws, this whole check is skipped. The inner runCatching keeps a bad
        // or missing JSON value from stopping the contains test.
        runCatching {
            listTestSub.addAll(PremiumChecker.getList("sdk_other_product_id_sub"))
            runCatching {
                // A missing key gives an empty string, which Gson parses to null, so no ids are
                // added.
                val other_sub_ids = AdCache.configMap["other_sub_id"]?.toString() ?: ""
                (Gson().fromJson(other_sub_ids, List::class.java) as List<String>?)?.let {
                    listTestSub.addAll(it)
                }
            }
            if (listTestSub.contains(productId)) {
                purchaseStatus =
                    SdkTempIapPackageDto(productId, IKProductType.SUBS.value, System.currentTimeMillis())
            }
        }

        //in-app
        if (purchaseStatus == null) {
            listTestInApp.addAll(listOf())
            runCatching {
                listTestInApp.addAll(PremiumChecker.getList("sdk_other_product_id_in_app"))

                runCatching {
                    val other_pur_ids =
                        AdCache.configMap["other_pur_id"]?.toString() ?: ""
                    (Gson().fromJson(other_pur_ids, List::class.java) as List<String>?)?.let {
                        listTestInApp.addAll(it)
                    }
                }
                if (listTestInApp.contains(productId)) {
                    purchaseStatus =
                        SdkTempIapPackageDto(productId, IKProductType.INAPP.value, System.currentTimeMillis())
                }
            }
        }

        // With no match nothing is stored and the Result is still a success. Exceptions from
        // storing or writing come back as a failure.
        purchaseStatus?.let { status ->
            IapPackageCache.tempPackage = status
            val json = IapPackageCache.gson.toJson(IapPackageCache.tempPackage)
            withContext(Dispatchers.IO) { UserPropertyWriter("ik_temp_cache_purchase_history", json).write() }
        }
    }
}
