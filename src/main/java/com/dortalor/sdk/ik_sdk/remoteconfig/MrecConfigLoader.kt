/*
 * Parses the MREC entry from a JSONObject the caller supplies, reports whether parsing produced a
 * value, and saves it through SaveMrecAdTask on the IO dispatcher once a repository state exists.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto
import com.dortalor.sdk.ik_sdk.db.SaveMrecAdTask
import com.dortalor.sdk.ik_sdk.startup.fillState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class MrecConfigLoader(private val config: JSONObject?) {
    suspend fun load(): Result<Unit> = runCatching {
        // JSONObject.getString throws when the key is absent, so load then fails before reporting;
        // a null config passes null to the parser instead.
        val configSdkMrec = SDKDataHolder.getObjectSdk(config?.getString("sdk_data_mrec"), IKSdkMRECDto::class.java)

        RemoteConfigManager.report(
            "getDefaultXml",
            { describeMrec(configSdkMrec) }
        )

        if (configSdkMrec != null && RemoteConfigManager.repositoryState.value != null) {
            withContext(Dispatchers.IO) {
                SaveMrecAdTask(configSdkMrec)(this)
            }
        }
    }

    private companion object {
        fun describeMrec(dto: IKSdkMRECDto?): String {
            return "sdkMrec=${fillState(dto != null)}"
        }
    }
}
