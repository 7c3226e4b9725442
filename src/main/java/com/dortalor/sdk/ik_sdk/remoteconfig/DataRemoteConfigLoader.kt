/*
 * Syncs the default open list from its remote string at startup: a blank value changes nothing,
 * the marker value clears the stored list, and a parsed non-empty list is inserted, each store
 * call on the IO dispatcher and only while the repository is non-null.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.core.firebase.DataRemoteConfigOenDataType
import com.dortalor.sdk.ik_sdk.db.clearDefaultOpen
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import com.dortalor.sdk.ik_sdk.db.openDefaultInsert
import com.dortalor.sdk.ik_sdk.prefs.LongPrefWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadDataRemoteConfig() {
    runCatching {
        val key = AppConfigHolder.remoteConfig.value?.getString("sdk_data_o_lc").orEmpty()
        // The returns inside runCatching leave the whole function, so these early exits also skip
        // the timestamp write.
        if (key.isBlank()) return

        if (key.trim() == "empty") {
            AppConfigHolder.remoteConfigRepository
                ?.let { withContext(Dispatchers.IO) { clearDefaultOpen() } }
            return
        }

        // A parse error or a null result becomes an empty list, which ends the call below.
        val oenDataList = runCatching {
            SDKDataHolder.getObjectDb(
                key.trim(),
                DataRemoteConfigOenDataType().type
            ) as ArrayList<IKSdkDataOpLocalDto>? ?: arrayListOf()
        }.getOrNull()
            ?: arrayListOf<IKSdkDataOpLocalDto>()
        if (oenDataList.isEmpty()) return
        AppConfigHolder.remoteConfigRepository?.let {
            withContext(Dispatchers.IO) { openDefaultInsert(oenDataList) }
        }
    }.onFailure { return }
    // the timestamp is only stored once a non-empty list was read
    runCatching {
        withContext(Dispatchers.IO) { LongPrefWriter("time_call_open_default", System.currentTimeMillis()).write() }
    }
}
