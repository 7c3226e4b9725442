/*
 * Reacts to a live remote-config update by re-saving the interstitial ad configuration when its
 * key is among the changed keys. The new value is read from AppConfigHolder.remoteConfig rather
 * than from the update, parsed, and handed to SaveInterAdTask on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.sdk.ik_sdk.db.SaveInterAdTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InterConfigUpdateHandler(private val update: ConfigUpdate) {
    suspend operator fun CoroutineScope.invoke(): Result<Unit> = runCatching {
        // Other updates return success without doing any work.
        if (update.updatedKeys.contains("sdk_data_inter")) {
            // ad inter dto
            val adDtoStr = AppConfigHolder.remoteConfig.value?.getString("sdk_data_inter")
            SDKDataHolder.getObjectSdk(adDtoStr, IKSdkInterDto::class.java)
                ?.takeIf { AppConfigHolder.repository.value != null }
                ?.let {
                    withContext(Dispatchers.IO) {
                        SaveInterAdTask(it)(this)
                    }
                }
        }
    }
}
