/*
 * Loads the MREC ad configuration from the current remote config and persists it through
 * SaveMrecAdTask on the IO dispatcher, unconditionally rather than per updated key.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto
import com.dortalor.sdk.ik_sdk.db.SaveMrecAdTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MrecDataLoader {
    suspend operator fun CoroutineScope.invoke(): Result<Unit> = runCatching {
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
