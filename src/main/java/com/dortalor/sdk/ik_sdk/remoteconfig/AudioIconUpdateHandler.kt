/*
 * Reacts to a Remote Config update. Only when the audio icon key is among the updated keys does it
 * re-read that key from the held config, parse it and save it on the IO dispatcher. Errors come
 * back through the returned Result.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.db.saveAudioIcon
import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AudioIconUpdateHandler(private val update: ConfigUpdate) {
    suspend operator fun invoke(): Result<Unit> = runCatching {
        // Updates that do not include this key succeed without touching storage.
        if ("sdk_data_adi" !in update.updatedKeys) return@runCatching

        val sdkAudioIcon = SDKDataHolder.getObjectSdk(
            (AppConfigHolder.firebaseConfig.value?.getString("sdk_data_adi")),
            IKSdkAudioIconDto::class.java
        ) ?: return@runCatching

        if (AppConfigHolder.remoteConfigRepository.value != null) {
            withContext(Dispatchers.IO) { RemoteConfigRepository.saveAudioIcon(this, sdkAudioIcon) }
        }
    }
}
