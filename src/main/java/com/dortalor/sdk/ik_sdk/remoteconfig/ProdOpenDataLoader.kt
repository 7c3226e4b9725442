/*
 * Parses the prod_data_open remote-config string into IKSdkProdOpenDto and saves it with
 * OpenConfigSaver on the IO dispatcher; runCatching turns any exception into a failed Result.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import com.dortalor.sdk.ik_sdk.db.OpenConfigSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object ProdOpenDataLoader {
    suspend fun load(): Result<Unit> = runCatching {
        val dto = SDKDataHolder.getObject(
            AppConfigHolder.remoteConfig.value
                ?.getString("prod_data_open"),
            IKSdkProdOpenDto::class.java
        )
        val hasOpenData = dto?.data?.isNotEmpty() == true
        // Saving is skipped, with a successful Result, when the data is null or empty or when no
        // repository is set.
        if (hasOpenData && AppConfigHolder.repository.value != null) {
            withContext(Dispatchers.IO) { OpenConfigSaver(dto).save(this) }
        }
    }
}
