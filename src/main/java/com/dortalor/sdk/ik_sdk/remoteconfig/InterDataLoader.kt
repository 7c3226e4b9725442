/*
 * Loads the interstitial ad configuration from the current remote config and persists it through
 * SaveInterAdTask on the IO dispatcher, unconditionally rather than per updated key.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.sdk.ik_sdk.db.SaveInterAdTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InterDataLoader {
    suspend operator fun CoroutineScope.invoke(): Result<Unit> = runCatching {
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
