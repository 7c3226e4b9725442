/*
 * Reads the persisted IAP package JSON from the "sdk_iap_package" pref on the IO dispatcher and
 * parses it with Gson into SdkIapPackageDto items. It stores them in IapPackageCache.iapPackages
 * as a (load time, list) pair. Blank or empty input stores 0L with an empty list. runCatching
 * swallows any failure, including malformed JSON, and leaves the cache as it was.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.sdk.ik_sdk.prefs.StringPrefWithDefaultReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IapPackageLoader() {

    suspend operator fun invoke() {
        runCatching {
            val raw = withContext(Dispatchers.IO) {
                StringPrefWithDefaultReader("sdk_iap_package", "").read()
            }
            if (raw.isBlank()) {
                IapPackageCache.iapPackages = 0L to arrayListOf()
                // runCatching is inline, so this return leaves invoke itself.
                return
            }
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds DTOs
            // instead of maps.
            val listType = object : TypeToken<ArrayList<SdkIapPackageDto>>() {}.type
            val list: ArrayList<SdkIapPackageDto> = Gson().fromJson(raw, listType)
            if (list.isEmpty()) {
                IapPackageCache.iapPackages = 0L to arrayListOf()
                return
            }
            IapPackageCache.iapPackages = System.currentTimeMillis() to list
        }
    }
}
