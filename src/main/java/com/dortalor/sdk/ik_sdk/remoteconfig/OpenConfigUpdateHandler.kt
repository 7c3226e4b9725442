/*
 * Reacts to a Firebase Remote Config real-time update by re-reading prod_data_open, but only when
 * that key is among the update's changed keys.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.db.OpenConfigSaver
import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OpenConfigUpdateHandler(private val update: ConfigUpdate) {
    /**
     * Exceptions from reading, parsing or saving come back as a failed Result instead of being
     * thrown.
     */
    suspend fun handle(): Result<Unit> = runCatching {
        if ("prod_data_open" in update.updatedKeys) {
            val rc = RemoteConfigManager.remoteConfigLazy.value
            val raw = rc?.getString("prod_data_open")
            val data = SDKDataHolder.sdkJson.getObject(raw, IKSdkProdOpenDto::class.java)
            // True only when both the DTO and its list are non-null and the list has at least one
            // entry, so a null or empty config leaves the stored data untouched.
            if (data?.data?.isEmpty() == false) {
                RemoteConfigManager.repositoryLazy.value?.let {
                    withContext(Dispatchers.IO) { OpenConfigSaver(data).save(this) }
                }
            }
        }
    }
}
