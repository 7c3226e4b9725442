/*
 * Reads the app-open ad configuration from a supplied JSON object, logs whether it parsed, and
 * persists it through SaveOpenAction on the IO dispatcher when a repository exists. Errors come
 * back as a failed Result.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.dortalor.sdk.ik_sdk.db.SaveOpenAction
import com.dortalor.sdk.ik_sdk.startup.fillState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class OpenDataLoader(private val data: JSONObject?) {
    suspend operator fun CoroutineScope.invoke(): Result<Unit> = runCatching {
        // ad open dto
        val adDtoStr = data?.getString("sdk_data_open")
        SDKDataHolder.getObjectSdk(adDtoStr, IKSdkOpenDto::class.java)
            .also {
                // Logged before the repository check, so an absent DTO is reported too.
                AppConfigHolder.logDefault("getDefaultXml") { describeOpenDto(it) }
            }
            ?.takeIf { AppConfigHolder.repository.value != null }
            ?.let {
                withContext(Dispatchers.IO) {
                    SaveOpenAction(it)(this)
                }
            }
    }

    companion object {
        fun describeOpenDto(dto: IKSdkOpenDto?): String {
            return "sdkOpen=" + fillState(dto != null)
        }
    }
}
