/*
 * Reads sdk_data_native from the held Firebase config, parses it into IKSdkNativeDto and stores it
 * through SaveNativeAdTask on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.dortalor.sdk.ik_sdk.db.SaveNativeAdTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadNativeConfig {
    suspend operator fun invoke(): Result<Unit> {
        return runCatching {
            val nativeJson = AppConfigHolder.getConfigFb()?.getString("sdk_data_native")
            val model = SDKDataHolder.getObjectSdk(nativeJson, IKSdkNativeDto::class.java) ?: return@runCatching
            
            // Check if repository is available
            AppConfigHolder.getRepository() ?: return@runCatching
            
            // Run SaveNativeAdTask on the IO dispatcher
            withContext(Dispatchers.IO) {
                // The IO coroutine scope is passed to the task. A failure here makes the whole
                // call return a failed Result.
                SaveNativeAdTask(model)(this)
            }
        }
    }
}
