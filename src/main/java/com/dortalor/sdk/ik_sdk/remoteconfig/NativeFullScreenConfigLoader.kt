/*
 * Loads the native full-screen entry (key sdk_data_nt_fs) from the supplied JSONObject and parses
 * it into an IKSdkNativeFullScreenDto. It then reports whether a value came out and runs
 * SaveNativeFullScreenAction on the IO dispatcher when a repository state exists.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.sdk.ik_sdk.db.SaveNativeFullScreenAction
import com.dortalor.sdk.ik_sdk.startup.fillState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class NativeFullScreenConfigLoader(private val config: JSONObject?) {
    suspend fun load(): Result<Unit> = runCatching {
        val configSdkNativeFs = SDKDataHolder.getObjectSdk(
            config?.getString("sdk_data_nt_fs"),
            IKSdkNativeFullScreenDto::class.java
        )

        RemoteConfigManager.report(
            "getDefaultXml",
            { describeNativeFullScreen(configSdkNativeFs) }
        )

        // The report happens before this check, so a null parse or missing repository state is
        // still logged, and load returns success without saving.
        if (configSdkNativeFs != null && RemoteConfigManager.repositoryState.value != null) {
            withContext(Dispatchers.IO) {
                SaveNativeFullScreenAction(configSdkNativeFs)(this)
            }
        }
    }

    private companion object {
        fun describeNativeFullScreen(dto: IKSdkNativeFullScreenDto?): String {
            return "sdkNativeFs=${fillState(dto != null)}"
        }
    }
}
