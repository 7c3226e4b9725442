/*
 * Reads the sdk_data_ncl key from remote config and parses it into IKSdkCustomNCLDto. When its
 * data list is non-empty and the repository is available, it saves the data with
 * CustomNclConfigSaver on the IO dispatcher. Any exception is returned as a failed Result.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.db.CustomNclConfigSaver
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NclConfigLoader {
    suspend fun load(): Result<Unit> = runCatching {
        val rc = RemoteConfigManager.remoteConfigLazy.value
        val raw = rc?.getString("sdk_data_ncl")
        val data = SDKDataHolder.sdkJson.getObject(raw, IKSdkCustomNCLDto::class.java)
        if (data?.data?.isEmpty() == false) {
            RemoteConfigManager.repositoryLazy.value?.let {
                withContext(Dispatchers.IO) { CustomNclConfigSaver(data).save(this) }
            }
        }
    }
}
