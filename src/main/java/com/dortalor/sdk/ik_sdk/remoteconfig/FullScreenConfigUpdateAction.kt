/*
 * Reacts to a Firebase Remote Config update by re-reading the fullscreen native config and saving
 * it, but only when the key sdk_data_nt_fs is among the updated keys.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.sdk.ik_sdk.db.SaveNativeFullScreenAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FullScreenConfigUpdateAction(
    private val configUpdate: ConfigUpdate
) {
    suspend operator fun invoke(): Result<Unit> {
        // Any exception from the lookup, parsing or saving becomes a failed Result. A skipped key,
        // a null model or an absent repository all end in success with nothing saved.
        return runCatching {
            // Only process if fullscreen native config was updated
            if (configUpdate.updatedKeys.contains("sdk_data_nt_fs")) {
                val nativeJson = AppConfigHolder.getConfigFb()?.getString("sdk_data_nt_fs")
                val model = SDKDataHolder.getObjectSdk(nativeJson, IKSdkNativeFullScreenDto::class.java) ?: return@runCatching
                
                // Check if repository is available
                AppConfigHolder.getRepository() ?: return@runCatching
                
                // Run SaveNativeFullScreenAction on the IO dispatcher
                withContext(Dispatchers.IO) {
                    SaveNativeFullScreenAction(model)(this)
                }
            }
        }
    }
}
