/*
 * Handles a Remote Config update for open ads. When sdk_data_open changed, it re-reads that value,
 * parses it into IKSdkOpenDto and saves it through SaveOpenAction on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.dortalor.sdk.ik_sdk.db.SaveOpenAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenConfigUpdateAction(
    private val configUpdate: ConfigUpdate
) {
    suspend operator fun invoke(): Result<Unit> {
        // The value comes from the held config, not from the update object, so what gets saved is
        // whatever that config returns at this point. Errors become a failed Result.
        return runCatching {
            // Only process if open config was updated
            if (configUpdate.updatedKeys.contains("sdk_data_open")) {
                val openJson = AppConfigHolder.getConfigFb()?.getString("sdk_data_open")
                val model = SDKDataHolder.getObjectSdk(openJson, IKSdkOpenDto::class.java) ?: return@runCatching
                
                // Check if repository is available
                AppConfigHolder.getRepository() ?: return@runCatching
                
                // Run SaveOpenAction on the IO dispatcher
                withContext(Dispatchers.IO) {
                    SaveOpenAction(model)(this)
                }
            }
        }
    }
}
