/*
 * Turns the sdk_data_adi entry of the given config JSON into an audio icon DTO and saves it
 * through the remote repository on the IO dispatcher; any exception becomes a failed Result.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto
import com.dortalor.sdk.ik_sdk.db.saveAudioIcon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal object AudioIconLoadTask {

    suspend fun load(configJson: JSONObject?): Result<Unit> = runCatching {
        val sdkAudioIcon: IKSdkAudioIconDto? = SDKDataHolder.getObjectSdk(
            configJson?.getString("sdk_data_adi"),
            IKSdkAudioIconDto::class.java,
        )
        if (sdkAudioIcon != null) {
            // With no repository the DTO is dropped and the task still succeeds.
            AppConfigHolder.remoteRepository.value?.let { repo ->
                withContext(Dispatchers.IO) {
                    repo.saveAudioIcon(this, sdkAudioIcon)
                }
            }
        }
    }
}
