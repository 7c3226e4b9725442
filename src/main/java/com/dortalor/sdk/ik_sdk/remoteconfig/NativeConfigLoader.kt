/*
 * Follows the same flow as the MREC loader for the native-ad entry: it parses the entry from the
 * supplied JSONObject, reports the outcome under the getDefaultXml tag, then saves through
 * SaveNativeAdTask on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.dortalor.sdk.ik_sdk.db.SaveNativeAdTask
import com.dortalor.sdk.ik_sdk.startup.fillState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class NativeConfigLoader(private val config: JSONObject?) {
    suspend fun load(): Result<Unit> = runCatching {
        val configSdkNative = SDKDataHolder.getObjectSdk(config?.getString("sdk_data_native"), IKSdkNativeDto::class.java)

        // The description is handed over as a lambda, so report receives a function rather than a
        // finished string.
        RemoteConfigManager.report(
            "getDefaultXml",
            { describeNative(configSdkNative) }
        )

        if (configSdkNative != null && RemoteConfigManager.repositoryState.value != null) {
            withContext(Dispatchers.IO) {
                SaveNativeAdTask(configSdkNative)(this)
            }
        }
    }

    private companion object {
        fun describeNative(dto: IKSdkNativeDto?): String {
            return "sdkNative=${fillState(dto != null)}"
        }
    }
}
