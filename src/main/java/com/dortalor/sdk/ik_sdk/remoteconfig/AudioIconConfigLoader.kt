/*
 * Parses the audio icon JSON from the held Firebase Remote Config into a DTO and saves it on the
 * IO dispatcher, returning any exception as a failed Result instead of throwing it.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.db.saveAudioIcon
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AudioIconConfigLoader {
    suspend operator fun invoke(): Result<Unit> = runCatching {
        // When parsing yields null the block ends early as a success, and nothing is saved.
        val sdkAudioIcon = SDKDataHolder.getObjectSdk(
            (AppConfigHolder.firebaseConfig.value?.getString("sdk_data_adi")),
            IKSdkAudioIconDto::class.java
        ) ?: return@runCatching

        if (AppConfigHolder.remoteConfigRepository.value != null) {
            withContext(Dispatchers.IO) { RemoteConfigRepository.saveAudioIcon(this, sdkAudioIcon) }
        }
    }
}
