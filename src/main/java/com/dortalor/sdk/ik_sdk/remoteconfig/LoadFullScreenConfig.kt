/*
 * Reads the sdk_data_nt_fs string from the held Firebase config, parses it into
 * IKSdkNativeFullScreenDto and saves it on the IO dispatcher, whichever keys changed.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.sdk.ik_sdk.db.SaveNativeFullScreenAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFullScreenConfig {
    suspend operator fun invoke(): Result<Unit> {
        // Exceptions become a failed Result. A null model or a missing repository ends in success
        // with no save.
        return runCatching {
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
