/*
 * Handles a Remote Config update for native ads. When sdk_data_native is among the updated keys,
 * it re-reads that value from the held config, parses it into IKSdkNativeDto and saves it via
 * SaveNativeAdTask on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.dortalor.sdk.ik_sdk.db.SaveNativeAdTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NativeConfigUpdateAction(
    private val configUpdate: ConfigUpdate
) {
    suspend operator fun invoke(): Result<Unit> {
        // For example, an update that lists only sdk_data_open skips the body and returns success.
        // Thrown errors become a failed Result.
        return runCatching {
            // Only process if native config was updated
            if (configUpdate.updatedKeys.contains("sdk_data_native")) {
                val nativeJson = AppConfigHolder.getConfigFb()?.getString("sdk_data_native")
                val model = SDKDataHolder.getObjectSdk(nativeJson, IKSdkNativeDto::class.java) ?: return@runCatching
                
                // Check if repository is available
                AppConfigHolder.getRepository() ?: return@runCatching
                
                // Run SaveNativeAdTask on the IO dispatcher
                withContext(Dispatchers.IO) {
                    SaveNativeAdTask(model)(this)
                }
            }
        }
    }
}
