/*
 * Reacts to a live remote-config update by re-saving the MREC ad configuration when its key is
 * among the changed keys. The new value is read from AppConfigHolder.remoteConfig rather than from
 * the update, parsed, and handed to SaveMrecAdTask on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto
import com.dortalor.sdk.ik_sdk.db.SaveMrecAdTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MrecConfigUpdateHandler(private val update: ConfigUpdate) {
    suspend operator fun CoroutineScope.invoke(): Result<Unit> = runCatching {
        // Other updates return success without doing any work.
        if (update.updatedKeys.contains("sdk_data_mrec")) {
            // ad mrec dto
            val adMrecDtoStr = AppConfigHolder.remoteConfig.value?.getString("sdk_data_mrec")
            SDKDataHolder.getObjectSdk(adMrecDtoStr, IKSdkMRECDto::class.java)
                ?.takeIf { AppConfigHolder.repository.value != null }
                ?.let {
                    withContext(Dispatchers.IO) {
                        SaveMrecAdTask(it)(this)
                    }
                }
        }
    }
}
