/*
 * Loads the sdk_data_open value from the held Firebase config, parses it into IKSdkOpenDto and
 * saves it with SaveOpenAction on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.dortalor.sdk.ik_sdk.db.SaveOpenAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadOpenConfig {
    suspend operator fun invoke(): Result<Unit> {
        return runCatching {
            val openJson = AppConfigHolder.getConfigFb()?.getString("sdk_data_open")
            // A null model, like a missing repository below, returns success early without saving
            // anything.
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
