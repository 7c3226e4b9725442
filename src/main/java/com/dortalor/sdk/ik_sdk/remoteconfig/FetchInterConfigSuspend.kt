/*
 * Parses the inter ad config from the given JSON object, not from the remote-config manager. It
 * logs whether a config was parsed and passes it to SaveInterAdTask on the IO dispatcher when a
 * database manager exists.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.sdk.ik_sdk.db.SaveInterAdTask
import com.dortalor.sdk.ik_sdk.startup.fillState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class FetchInterConfigSuspend(private val json: JSONObject?) {
    suspend operator fun invoke(): Result<Unit> = runCatching {
        // With a null json the parse input is null. A JSONObject without "sdk_data_inter" makes
        // getString throw before logging, and runCatching turns that into a failed Result.
        val sdkInterConfig = SDKDataHolder.getObjectSdk(
            json?.getString("sdk_data_inter"),
            IKSdkInterDto::class.java
        )
        log(sdkInterConfig)

        if (sdkInterConfig != null && RemoteConfigManager.ikSdkDBManager != null) {
            withContext(Dispatchers.IO) {
                SaveInterAdTask(sdkInterConfig)
            }
        }
    }

    /**
     * Logs fillState of whether a config was parsed, under the "getDefaultXml" tag.
     */
    private fun log(sdkInterConfig: IKSdkInterDto?) {
        RemoteConfigManager.logFunction("getDefaultXml") {
            "sdkInter=${fillState(sdkInterConfig != null)}"
        }
    }
}
