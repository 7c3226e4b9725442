/*
 * Returns the IAP package list from one of three sources: the in-memory IapPackageCache, then the
 * JSON stored under sdk_iap_package, then a single temporary product read from a second
 * preference. The cache holds a pair of load time and list. An empty list is stored with time 0,
 * so later calls read the preferences again. Failures at any step are swallowed, and the list
 * gathered so far is returned.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.data.dto.pub.SdkTempIapPackageDto
import com.dortalor.sdk.ik_sdk.prefs.StringPrefWithDefaultReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class IapPackageLoader2 {
    suspend fun load(scope: CoroutineScope): ArrayList<SdkIapPackageDto> {
        // a non-empty cache older than three minutes is returned without reloading
        if (System.currentTimeMillis() - IapPackageCache.iapPackages.first > 3 * 60 * 1000L
            && IapPackageCache.iapPackages.second.isNotEmpty()
        ) {
            return IapPackageCache.iapPackages.second
        }
        var cachedPkg = IapPackageCache.iapPackages.second
        runCatching {
            if (cachedPkg.isNotEmpty()) {
                // A cached list is returned at once while a fresh load runs in the background of
                // the given scope.
                scope.launch { IapPackageLoader()() }
            } else {
                runCatching {
                    // load the stored packages
                    val json = withContext(Dispatchers.IO) {
                        StringPrefWithDefaultReader("sdk_iap_package", "").read()
                    }
                    if (json.isBlank()) {
                        IapPackageCache.iapPackages = Pair(0L, ArrayList())
                        // runCatching is inline, so this return is non-local and leaves load
                        // itself with the still-empty list.
                        return cachedPkg
                    }
                    val sdkIapPackage: ArrayList<SdkIapPackageDto> = Gson().fromJson(
                        json,
                        object : TypeToken<ArrayList<SdkIapPackageDto>>() {}.type
                    )
                    if (sdkIapPackage.isEmpty()) {
                        // set empty cached to cache
                        IapPackageCache.iapPackages = Pair(0L, ArrayList())
                        return cachedPkg
                    }
                    cachedPkg = sdkIapPackage
                }
                // Also reached when reading or parsing throws; in that case the empty list is
                // cached with the current time.
                IapPackageCache.iapPackages = Pair(System.currentTimeMillis(), cachedPkg)
            }

            if (cachedPkg.isNotEmpty()) return cachedPkg
            // Only reached with an empty list; the temporary product is read from preferences once
            // and then kept in IapPackageCache.tempPackage.
            if (IapPackageCache.tempPackage == null) {
                runCatching {
                    val gson = IapPackageCache.gson
                    IapPackageCache.tempPackage = gson.fromJson(
                        withContext(Dispatchers.IO) {
                            StringPrefWithDefaultReader("ik_temp_cache_purchase_history", "").read()
                        },
                        SdkTempIapPackageDto::class.java
                    )
                }
            }
            if (IapPackageCache.tempPackage != null) {
                runCatching {
                    // add the temporarily cached product once it is older than one minute
                    if (System.currentTimeMillis() - IapPackageCache.tempPackage!!.time > 1 * 60 * 1000L) {
                        cachedPkg.add(
                            SdkIapPackageDto(
                                IapPackageCache.tempPackage!!.productId,
                                IapPackageCache.tempPackage!!.productType
                            )
                        )
                    }
                }
            }
        }
        return cachedPkg
    }
}
