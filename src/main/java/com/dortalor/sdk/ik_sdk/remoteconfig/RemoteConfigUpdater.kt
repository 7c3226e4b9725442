/*
 * Applies a live remote config update to the default open list: if the update touches that key, a
 * blank value does nothing, the marker value clears the stored list, and a parsed non-empty list
 * is inserted.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.core.firebase.DataRemoteConfigOenDataType
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import com.dortalor.sdk.ik_sdk.db.clearDefaultOpen
import com.dortalor.sdk.ik_sdk.db.openDefaultInsert
import com.dortalor.sdk.ik_sdk.prefs.LongPrefWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateRemoteConfig(it: ConfigUpdate) {
    runCatching {
        // Because runCatching is inline, this return exits updateRemoteConfig itself, so unrelated
        // updates never touch the timestamp.
        if (!it.updatedKeys.contains("sdk_data_o_lc")) return
        
        val key = AppConfigHolder.remoteConfig.value?.getString("sdk_data_o_lc").orEmpty()
        if (key.isBlank()) return

        if (key.trim() == "empty") {
            // Clear DB only if repository initialized
            AppConfigHolder.remoteConfigRepository
                ?.let { withContext(Dispatchers.IO) { clearDefaultOpen() } }
            return
        }

        // Parse errors and null results both become an empty list, which ends the function below.
        val oenList = runCatching {
            SDKDataHolder.getObjectDb(key.trim(), DataRemoteConfigOenDataType().type) as ArrayList<IKSdkDataOpLocalDto>?
                ?: arrayListOf()
        }.getOrNull() ?: arrayListOf<IKSdkDataOpLocalDto>()

        if (oenList.isEmpty()) return
        if (AppConfigHolder.remoteConfigRepository != null) {
            // With no repository the insert is skipped, yet the timestamp is still written.
            withContext(Dispatchers.IO) { openDefaultInsert(oenList) }
        }
    }.onFailure { return }
    // the timestamp is only stored once a non-empty list was read
    runCatching {
        withContext(Dispatchers.IO) { LongPrefWriter("time_call_open_default", System.currentTimeMillis()).write() }
    }
}
